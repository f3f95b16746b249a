/*
 * Builds ReferralSheetViewModel instances for Dagger from a single profile-repository provider.
 * create wraps the provider. Each get call reads it once and passes the value to newInstance,
 * which calls the constructor.
 */
package com.welnovik.mobile_ui.onBoarding.referral.sheet.viewModel;

import com.welnovik.domain.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReferralSheetViewModel_Factory implements Factory<ReferralSheetViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private ReferralSheetViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ReferralSheetViewModel get() {
    // Each call yields a new view model rather than a cached one.
    return newInstance(profileRepositoryProvider.get());
  }

  public static ReferralSheetViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new ReferralSheetViewModel_Factory(profileRepositoryProvider);
  }

  public static ReferralSheetViewModel newInstance(ProfileRepository profileRepository) {
    return new ReferralSheetViewModel(profileRepository);
  }
}
