/*
 * Builds ReferralViewModel instances for Dagger from providers of the general repository, the
 * profile repository and the event use case. create stores the providers. Each get call reads one
 * value from each provider and passes them to newInstance, which calls the constructor.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.profile.ProfileRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so factories are obtained only through create.
   */
  private ReferralViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public ReferralViewModel get() {
    // Builds a new view model on each call, reading the providers in constructor order: general
    // repository, then profile repository, then event use case.
    return newInstance(generalRepositoryProvider.get(), profileRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static ReferralViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new ReferralViewModel_Factory(generalRepositoryProvider, profileRepositoryProvider, newEventUserCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, for callers that hold them and need no
   * providers.
   */
  public static ReferralViewModel newInstance(GeneralRepository generalRepository,
      ProfileRepository profileRepository, NewEventUserCase newEventUserCase) {
    return new ReferralViewModel(generalRepository, profileRepository, newEventUserCase);
  }
}
