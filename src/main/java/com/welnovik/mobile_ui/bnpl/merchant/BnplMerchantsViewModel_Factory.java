/*
 * Builds BnplMerchantsViewModel instances for Dagger by taking one value from each of five
 * providers and passing them to the view model constructor. create wraps the providers once, get
 * resolves them on each call, and newInstance is the only place that calls the constructor. A
 * constructor change therefore needs matching edits to the fields, create, get and newInstance
 * together. Providers are held instead of their values, so every get asks each provider again, and
 * the providers' own scoping decides whether use case instances are shared between view models.
 */
package com.welnovik.mobile_ui.bnpl.merchant;

import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchIncredibleItemsUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase;
import com.welnovik.domain.usecase.bnpl.merchant.FetchMerchantSettingsUseCase;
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
public final class BnplMerchantsViewModel_Factory implements Factory<BnplMerchantsViewModel> {
  // The five provider fields follow the constructor's parameter order, and get reads them in that
  // same order.
  private final Provider<FetchMerchantSettingsUseCase> fetchMerchantSettingsUseCaseProvider;

  private final Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider;

  private final Provider<FetchIncredibleItemsUseCase> fetchIncredibleItemsUseCaseProvider;

  private final Provider<FetchMerchantsUseCase> fetchMerchantsUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  // Private so that instances come only through create; no null checks are made, so a null
  // provider fails only later, when get calls it.
  private BnplMerchantsViewModel_Factory(
      Provider<FetchMerchantSettingsUseCase> fetchMerchantSettingsUseCaseProvider,
      Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<FetchIncredibleItemsUseCase> fetchIncredibleItemsUseCaseProvider,
      Provider<FetchMerchantsUseCase> fetchMerchantsUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fetchMerchantSettingsUseCaseProvider = fetchMerchantSettingsUseCaseProvider;
    this.fetchCategoriesUseCaseProvider = fetchCategoriesUseCaseProvider;
    this.fetchIncredibleItemsUseCaseProvider = fetchIncredibleItemsUseCaseProvider;
    this.fetchMerchantsUseCaseProvider = fetchMerchantsUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BnplMerchantsViewModel get() {
    // Each provider's get runs once per call, left to right, so a provider that throws stops
    // construction before any view model exists.
    return newInstance(fetchMerchantSettingsUseCaseProvider.get(), fetchCategoriesUseCaseProvider.get(), fetchIncredibleItemsUseCaseProvider.get(), fetchMerchantsUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static BnplMerchantsViewModel_Factory create(
      Provider<FetchMerchantSettingsUseCase> fetchMerchantSettingsUseCaseProvider,
      Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<FetchIncredibleItemsUseCase> fetchIncredibleItemsUseCaseProvider,
      Provider<FetchMerchantsUseCase> fetchMerchantsUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BnplMerchantsViewModel_Factory(fetchMerchantSettingsUseCaseProvider, fetchCategoriesUseCaseProvider, fetchIncredibleItemsUseCaseProvider, fetchMerchantsUseCaseProvider, newEventUserCaseProvider);
  }

  // Static and provider-free, so code that already holds the five use cases can build the view
  // model directly; get also routes through here.
  public static BnplMerchantsViewModel newInstance(
      FetchMerchantSettingsUseCase fetchMerchantSettingsUseCase,
      FetchCategoriesUseCase fetchCategoriesUseCase,
      FetchIncredibleItemsUseCase fetchIncredibleItemsUseCase,
      FetchMerchantsUseCase fetchMerchantsUseCase, NewEventUserCase newEventUserCase) {
    return new BnplMerchantsViewModel(fetchMerchantSettingsUseCase, fetchCategoriesUseCase, fetchIncredibleItemsUseCase, fetchMerchantsUseCase, newEventUserCase);
  }
}
