/*
 * Builds BnplHomeViewModel for Dagger from six providers, five for fetch use cases and one for an
 * event use case. create stores the providers, and get pulls one value from each and hands them to
 * newInstance, which calls the view model constructor. Nothing is cached here, so each get yields
 * a new view model, while whether the use cases are new each time depends on how their providers
 * are scoped.
 */
package com.welnovik.mobile_ui.bnpl.home;

import com.welnovik.domain.usecase.bnpl.home.FetchCardsUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchCategoriesUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchHomeSettingsUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchIncredibleItemsUseCase;
import com.welnovik.domain.usecase.bnpl.home.FetchMerchantsUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BnplHomeViewModel_Factory implements Factory<BnplHomeViewModel> {
  /**
   * Providers are held instead of resolved values, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<FetchHomeSettingsUseCase> fetchHomeSettingsUseCaseProvider;

  private final Provider<FetchCardsUseCase> fetchCardsUseCaseProvider;

  private final Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider;

  private final Provider<FetchIncredibleItemsUseCase> fetchIncredibleItemsUseCaseProvider;

  private final Provider<FetchMerchantsUseCase> fetchMerchantsUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private BnplHomeViewModel_Factory(Provider<FetchHomeSettingsUseCase> fetchHomeSettingsUseCaseProvider,
      Provider<FetchCardsUseCase> fetchCardsUseCaseProvider,
      Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<FetchIncredibleItemsUseCase> fetchIncredibleItemsUseCaseProvider,
      Provider<FetchMerchantsUseCase> fetchMerchantsUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fetchHomeSettingsUseCaseProvider = fetchHomeSettingsUseCaseProvider;
    this.fetchCardsUseCaseProvider = fetchCardsUseCaseProvider;
    this.fetchCategoriesUseCaseProvider = fetchCategoriesUseCaseProvider;
    this.fetchIncredibleItemsUseCaseProvider = fetchIncredibleItemsUseCaseProvider;
    this.fetchMerchantsUseCaseProvider = fetchMerchantsUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public BnplHomeViewModel get() {
    // Arguments follow the constructor's parameter order exactly, and each parameter has its own
    // type, so a swapped pair fails to compile. Adding a dependency means changing this call,
    // create, the private constructor and newInstance together.
    return newInstance(fetchHomeSettingsUseCaseProvider.get(), fetchCardsUseCaseProvider.get(), fetchCategoriesUseCaseProvider.get(), fetchIncredibleItemsUseCaseProvider.get(), fetchMerchantsUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  /**
   * Static entry point taking the six providers in the same order the constructor and get use
   * them.
   */
  public static BnplHomeViewModel_Factory create(
      Provider<FetchHomeSettingsUseCase> fetchHomeSettingsUseCaseProvider,
      Provider<FetchCardsUseCase> fetchCardsUseCaseProvider,
      Provider<FetchCategoriesUseCase> fetchCategoriesUseCaseProvider,
      Provider<FetchIncredibleItemsUseCase> fetchIncredibleItemsUseCaseProvider,
      Provider<FetchMerchantsUseCase> fetchMerchantsUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new BnplHomeViewModel_Factory(fetchHomeSettingsUseCaseProvider, fetchCardsUseCaseProvider, fetchCategoriesUseCaseProvider, fetchIncredibleItemsUseCaseProvider, fetchMerchantsUseCaseProvider, newEventUserCaseProvider);
  }

  /**
   * Static, so callers that already hold the use cases can build the view model without any
   * providers. It checks nothing about its arguments and passes them straight to the constructor.
   */
  public static BnplHomeViewModel newInstance(FetchHomeSettingsUseCase fetchHomeSettingsUseCase,
      FetchCardsUseCase fetchCardsUseCase, FetchCategoriesUseCase fetchCategoriesUseCase,
      FetchIncredibleItemsUseCase fetchIncredibleItemsUseCase,
      FetchMerchantsUseCase fetchMerchantsUseCase, NewEventUserCase newEventUserCase) {
    return new BnplHomeViewModel(fetchHomeSettingsUseCase, fetchCardsUseCase, fetchCategoriesUseCase, fetchIncredibleItemsUseCase, fetchMerchantsUseCase, newEventUserCase);
  }
}
