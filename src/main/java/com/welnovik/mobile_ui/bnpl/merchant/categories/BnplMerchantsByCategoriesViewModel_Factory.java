/*
 * Builds BnplMerchantsByCategoriesViewModel from four providers: a categories use case, a
 * merchants-by-category use case, an event use case and a SavedStateHandle. create stores the
 * providers, get resolves all four on each call, and newInstance calls the constructor. Wiring
 * follows the types and not the names: fetchMerchantsProvider holds a
 * BnplMerchantsByCategoryUseCase.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories;

import androidx.lifecycle.SavedStateHandle;

import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase;
import com.welnovik.domain.usecase.bnpl.merchant.categories.BnplMerchantsByCategoryUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplMerchantsByCategoriesViewModel_Factory implements Factory<BnplMerchantsByCategoriesViewModel> {
  private final Provider<FetchCategoriesUseCase> fetchCategoriesProvider;

  private final Provider<BnplMerchantsByCategoryUseCase> fetchMerchantsProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  // The SavedStateHandle comes through a provider like the use cases, so each get call receives
  // whichever handle that provider supplies at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Private so that instances come only through create; no null checks are made, so a null
  // provider surfaces only when get calls it.
  private BnplMerchantsByCategoriesViewModel_Factory(
      Provider<FetchCategoriesUseCase> fetchCategoriesProvider,
      Provider<BnplMerchantsByCategoryUseCase> fetchMerchantsProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fetchCategoriesProvider = fetchCategoriesProvider;
    this.fetchMerchantsProvider = fetchMerchantsProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BnplMerchantsByCategoriesViewModel get() {
    // Arguments go in constructor order (categories, merchants, event, saved state), and each
    // provider is called exactly once per get.
    return newInstance(fetchCategoriesProvider.get(), fetchMerchantsProvider.get(), newEventUserCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static BnplMerchantsByCategoriesViewModel_Factory create(
      Provider<FetchCategoriesUseCase> fetchCategoriesProvider,
      Provider<BnplMerchantsByCategoryUseCase> fetchMerchantsProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BnplMerchantsByCategoriesViewModel_Factory(fetchCategoriesProvider, fetchMerchantsProvider, newEventUserCaseProvider, savedStateHandleProvider);
  }

  // Lets code that already holds the four dependencies construct the view model directly, without
  // providers.
  public static BnplMerchantsByCategoriesViewModel newInstance(
      FetchCategoriesUseCase fetchCategories, BnplMerchantsByCategoryUseCase fetchMerchants,
      NewEventUserCase newEventUserCase, SavedStateHandle savedStateHandle) {
    return new BnplMerchantsByCategoriesViewModel(fetchCategories, fetchMerchants, newEventUserCase, savedStateHandle);
  }
}
