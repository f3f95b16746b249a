/*
 * Creates OtpSheetViewModel instances from a provider of FetchProfileUseCase. create wraps the
 * provider, and get fetches a use case on each call and passes it to newInstance.
 */
package com.welnovik.mobile_ui.common.component.otp;

import com.welnovik.domain.usecase.profile.FetchProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OtpSheetViewModel_Factory implements Factory<OtpSheetViewModel> {
  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private OtpSheetViewModel_Factory(Provider<FetchProfileUseCase> fetchProfileUseCaseProvider) {
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
  }

  @Override
  public OtpSheetViewModel get() {
    // Each view model gets its own get call, so whether the use case is shared depends on the
    // provider's scope.
    return newInstance(fetchProfileUseCaseProvider.get());
  }

  public static OtpSheetViewModel_Factory create(
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider) {
    return new OtpSheetViewModel_Factory(fetchProfileUseCaseProvider);
  }

  public static OtpSheetViewModel newInstance(FetchProfileUseCase fetchProfileUseCase) {
    return new OtpSheetViewModel(fetchProfileUseCase);
  }
}
