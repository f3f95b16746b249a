/*
 * Builds CollateralOnboardingRootViewModel instances for Dagger. The providers handed to create
 * are stored, and each get call asks both providers for a value and passes those values to the
 * view model constructor through newInstance.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CollateralOnboardingRootViewModel_Factory implements Factory<CollateralOnboardingRootViewModel> {
  private final Provider<BnplCollateralRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private CollateralOnboardingRootViewModel_Factory(
      Provider<BnplCollateralRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CollateralOnboardingRootViewModel get() {
    // The repository provider is queried before the saved-state provider. Nothing is cached here,
    // so each call builds a new view model.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that keeps the provider pair; the constructor is private, so instances come
   * only through this method.
   */
  public static CollateralOnboardingRootViewModel_Factory create(
      Provider<BnplCollateralRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CollateralOnboardingRootViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static CollateralOnboardingRootViewModel newInstance(BnplCollateralRepository repository,
      SavedStateHandle savedStateHandle) {
    return new CollateralOnboardingRootViewModel(repository, savedStateHandle);
  }
}
