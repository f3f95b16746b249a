/*
 * Builds BankOnboardingVideoPreviewViewModel objects for Dagger from one NewEventUserCase
 * dependency. create stores the provider, and each get call resolves it and passes it to
 * newInstance, which calls the view model constructor.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankOnboardingVideoPreviewViewModel_Factory implements Factory<BankOnboardingVideoPreviewViewModel> {
  // Not resolved in the constructor; each get asks this provider again for the use case.
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BankOnboardingVideoPreviewViewModel_Factory(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BankOnboardingVideoPreviewViewModel get() {
    // newInstance always calls the constructor, so each get call yields a separate preview view
    // model.
    return newInstance(newEventUserCaseProvider.get());
  }

  public static BankOnboardingVideoPreviewViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BankOnboardingVideoPreviewViewModel_Factory(newEventUserCaseProvider);
  }

  public static BankOnboardingVideoPreviewViewModel newInstance(
      NewEventUserCase newEventUserCase) {
    return new BankOnboardingVideoPreviewViewModel(newEventUserCase);
  }
}
