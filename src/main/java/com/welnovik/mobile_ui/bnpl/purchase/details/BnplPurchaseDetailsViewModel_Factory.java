/*
 * Builds BnplPurchaseDetailsViewModel instances from a SavedStateHandle provider and a purchase
 * details use case provider. The factory comes only from create, and each get resolves both
 * providers and hands the results to newInstance.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.purchase.details.FetchPurchaseDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplPurchaseDetailsViewModel_Factory implements Factory<BnplPurchaseDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FetchPurchaseDetailsUseCase> fetchPurchaseDetailsProvider;

  private BnplPurchaseDetailsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchPurchaseDetailsUseCase> fetchPurchaseDetailsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.fetchPurchaseDetailsProvider = fetchPurchaseDetailsProvider;
  }

  @Override
  public BnplPurchaseDetailsViewModel get() {
    // Resolves both providers afresh on every call, so each call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), fetchPurchaseDetailsProvider.get());
  }

  public static BnplPurchaseDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FetchPurchaseDetailsUseCase> fetchPurchaseDetailsProvider) {
    return new BnplPurchaseDetailsViewModel_Factory(savedStateHandleProvider, fetchPurchaseDetailsProvider);
  }

  // Builds the view model directly from dependencies the caller already holds; argument order
  // follows the constructor's.
  public static BnplPurchaseDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      FetchPurchaseDetailsUseCase fetchPurchaseDetails) {
    return new BnplPurchaseDetailsViewModel(savedStateHandle, fetchPurchaseDetails);
  }
}
