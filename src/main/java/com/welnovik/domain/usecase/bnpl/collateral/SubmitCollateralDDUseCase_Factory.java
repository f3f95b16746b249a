/*
 * Supplies SubmitCollateralDDUseCase objects to Dagger. create wraps a repository provider, and
 * each get call pulls a repository from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.welnovik.domain.usecase.bnpl.collateral;

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitCollateralDDUseCase_Factory implements Factory<SubmitCollateralDDUseCase> {
  private final Provider<BnplCollateralRepository> repoProvider;

  /**
   * Private, so instances come only through create.
   */
  private SubmitCollateralDDUseCase_Factory(Provider<BnplCollateralRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SubmitCollateralDDUseCase get() {
    // Nothing is cached here, so each call builds a new use case.
    return newInstance(repoProvider.get());
  }

  public static SubmitCollateralDDUseCase_Factory create(
      Provider<BnplCollateralRepository> repoProvider) {
    return new SubmitCollateralDDUseCase_Factory(repoProvider);
  }

  public static SubmitCollateralDDUseCase newInstance(BnplCollateralRepository repo) {
    return new SubmitCollateralDDUseCase(repo);
  }
}
