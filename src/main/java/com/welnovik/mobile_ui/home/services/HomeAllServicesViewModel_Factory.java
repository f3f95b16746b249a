/*
 * Builds HomeAllServicesViewModel instances for dependency injection: create stores one provider
 * per dependency, and each get call asks both providers for a value and hands them to newInstance,
 * which calls the view model constructor.
 */
package com.welnovik.mobile_ui.home.services;

import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.home.FetchHomeAllServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeAllServicesViewModel_Factory implements Factory<HomeAllServicesViewModel> {
  private final Provider<FetchHomeAllServicesUseCase> fetchHomeAllServicesProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private HomeAllServicesViewModel_Factory(
      Provider<FetchHomeAllServicesUseCase> fetchHomeAllServicesProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fetchHomeAllServicesProvider = fetchHomeAllServicesProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public HomeAllServicesViewModel get() {
    // Both providers are queried on every call, left to right, so each get returns a new view
    // model.
    return newInstance(fetchHomeAllServicesProvider.get(), newEventUserCaseProvider.get());
  }

  public static HomeAllServicesViewModel_Factory create(
      Provider<FetchHomeAllServicesUseCase> fetchHomeAllServicesProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new HomeAllServicesViewModel_Factory(fetchHomeAllServicesProvider, newEventUserCaseProvider);
  }

  /**
   * Takes resolved instances, so it can be called without providers.
   */
  public static HomeAllServicesViewModel newInstance(FetchHomeAllServicesUseCase fetchHomeAllServices,
      NewEventUserCase newEventUserCase) {
    return new HomeAllServicesViewModel(fetchHomeAllServices, newEventUserCase);
  }
}
