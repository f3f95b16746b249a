/*
 * Creates IsUserRecentlyEnrolledInBioAuthUseCase objects for Dagger, injecting a
 * GetOrSaveBioAuthEnrollTimeUseCase instead of a data store. Because Dagger's Factory type extends
 * its Provider type, a GetOrSaveBioAuthEnrollTimeUseCase_Factory can be passed to create() here,
 * and then one get() builds both use cases in turn.
 */
package com.welnovik.domain.usecase.bioAuth;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsUserRecentlyEnrolledInBioAuthUseCase_Factory implements Factory<IsUserRecentlyEnrolledInBioAuthUseCase> {
  /**
   * Kept as a provider instead of a resolved value, so each get() fetches the enroll-time use case
   * anew according to that provider's scope.
   */
  private final Provider<GetOrSaveBioAuthEnrollTimeUseCase> getBioAuthEnrollTimeProvider;

  private IsUserRecentlyEnrolledInBioAuthUseCase_Factory(
      Provider<GetOrSaveBioAuthEnrollTimeUseCase> getBioAuthEnrollTimeProvider) {
    this.getBioAuthEnrollTimeProvider = getBioAuthEnrollTimeProvider;
  }

  @Override
  public IsUserRecentlyEnrolledInBioAuthUseCase get() {
    return newInstance(getBioAuthEnrollTimeProvider.get());
  }

  public static IsUserRecentlyEnrolledInBioAuthUseCase_Factory create(
      Provider<GetOrSaveBioAuthEnrollTimeUseCase> getBioAuthEnrollTimeProvider) {
    return new IsUserRecentlyEnrolledInBioAuthUseCase_Factory(getBioAuthEnrollTimeProvider);
  }

  public static IsUserRecentlyEnrolledInBioAuthUseCase newInstance(
      GetOrSaveBioAuthEnrollTimeUseCase getBioAuthEnrollTime) {
    return new IsUserRecentlyEnrolledInBioAuthUseCase(getBioAuthEnrollTime);
  }
}
