/*
 * Builds BnplPurchasesViewModel instances for injection from three providers: a SavedStateHandle,
 * the purchases fetch use case and the wallets fetch use case. Callers get a factory only through
 * create, which stores the providers. Each get call then resolves all three and passes them to
 * newInstance, which calls the view model constructor.
 */
package com.welnovik.mobile_ui.bnpl.purchase;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.purchase.FetchBnplPurchasesUseCase;
import com.welnovik.domain.usecase.bnpl.purchase.FetchPurchaseWalletsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplPurchasesViewModel_Factory implements Factory<BnplPurchasesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FetchBnplPurchasesUseCase> fetchBnplPurchasesProvider;

  private final Provider<FetchPurchaseWalletsUseCase> fetchPurchaseWalletsProvider;

  private BnplPurchasesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchBnplPurchasesUseCase> fetchBnplPurchasesProvider,
      Provider<FetchPurchaseWalletsUseCase> fetchPurchaseWalletsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchBnplPurchasesProvider = fetchBnplPurchasesProvider;
    this.fetchPurchaseWalletsProvider = fetchPurchaseWalletsProvider;
  }

  @Override
  public BnplPurchasesViewModel get() {
    // Each call asks every provider again and builds a new view model. Whether the dependencies
    // themselves are shared depends on how those providers are scoped.
    return newInstance(savedStateHandleProvider.get(), fetchBnplPurchasesProvider.get(), fetchPurchaseWalletsProvider.get());
  }

  public static BnplPurchasesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchBnplPurchasesUseCase> fetchBnplPurchasesProvider,
      Provider<FetchPurchaseWalletsUseCase> fetchPurchaseWalletsProvider) {
    return new BnplPurchasesViewModel_Factory(savedStateHandleProvider, fetchBnplPurchasesProvider, fetchPurchaseWalletsProvider);
  }

  // Builds the view model straight from dependencies the caller already holds, bypassing the
  // providers. Argument order must match the constructor's.
  public static BnplPurchasesViewModel newInstance(SavedStateHandle savedStateHandle,
      FetchBnplPurchasesUseCase fetchBnplPurchases,
      FetchPurchaseWalletsUseCase fetchPurchaseWallets) {
    return new BnplPurchasesViewModel(savedStateHandle, fetchBnplPurchases, fetchPurchaseWallets);
  }
}
