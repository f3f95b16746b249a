/*
 * Builds CollateralOnboardingContractViewModel for Dagger from a single BnplCollateralRepository
 * provider. get resolves the repository on each call and passes it to newInstance, which calls the
 * constructor.
 */
package com.welnovik.mobile_ui.bnpl.collateral.contract;

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CollateralOnboardingContractViewModel_Factory implements Factory<CollateralOnboardingContractViewModel> {
  /**
   * Kept unresolved, so the repository is fetched only when get runs.
   */
  private final Provider<BnplCollateralRepository> collateralRepoProvider;

  private CollateralOnboardingContractViewModel_Factory(
      Provider<BnplCollateralRepository> collateralRepoProvider) {
    this.collateralRepoProvider = collateralRepoProvider;
  }

  @Override
  public CollateralOnboardingContractViewModel get() {
    return newInstance(collateralRepoProvider.get());
  }

  /**
   * Static entry point, because the constructor is private; a null provider only fails later, when
   * get calls it.
   */
  public static CollateralOnboardingContractViewModel_Factory create(
      Provider<BnplCollateralRepository> collateralRepoProvider) {
    return new CollateralOnboardingContractViewModel_Factory(collateralRepoProvider);
  }

  /**
   * Takes a ready repository and always returns a new view model, with no provider involved.
   */
  public static CollateralOnboardingContractViewModel newInstance(
      BnplCollateralRepository collateralRepo) {
    return new CollateralOnboardingContractViewModel(collateralRepo);
  }
}
