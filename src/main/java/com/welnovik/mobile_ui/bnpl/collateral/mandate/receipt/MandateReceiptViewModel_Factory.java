/*
 * Builds MandateReceiptViewModel instances for Dagger from two providers: a SavedStateHandle and
 * the collateral repository. create wraps the providers in a new factory. get resolves both and
 * passes them to newInstance, which makes the plain constructor call.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.repository.bnpl.collateral.BnplCollateralRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MandateReceiptViewModel_Factory implements Factory<MandateReceiptViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<BnplCollateralRepository> repositoryProvider;

  private MandateReceiptViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BnplCollateralRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MandateReceiptViewModel get() {
    // Both providers are queried on every call, and the handle must come first to match the
    // constructor's parameter order.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static MandateReceiptViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BnplCollateralRepository> repositoryProvider) {
    return new MandateReceiptViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  /**
   * Static, so a caller holding a handle and a repository can build the view model without
   * providers.
   */
  public static MandateReceiptViewModel newInstance(SavedStateHandle savedStateHandle,
      BnplCollateralRepository repository) {
    return new MandateReceiptViewModel(savedStateHandle, repository);
  }
}
