/*
 * Builds ChangeBrokerViewModel instances from two providers, a FundRepository and a
 * NewEventUserCase, that create stores. Each get call takes one value from each provider and
 * passes them to newInstance, which calls the constructor with the arguments in that same order.
 */
package com.welnovik.mobile_ui.fund.changeBroker.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChangeBrokerViewModel_Factory implements Factory<ChangeBrokerViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private ChangeBrokerViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public ChangeBrokerViewModel get() {
    // Both providers are read, fund repository first, on every call, so each get builds a new view
    // model; if either provider throws, the exception propagates and no view model is created.
    return newInstance(fundRepositoryProvider.get(), newEventUserCaseProvider.get());
  }

  public static ChangeBrokerViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new ChangeBrokerViewModel_Factory(fundRepositoryProvider, newEventUserCaseProvider);
  }

  public static ChangeBrokerViewModel newInstance(FundRepository fundRepository,
      NewEventUserCase newEventUserCase) {
    // Usable directly by code that already holds both dependencies, bypassing the providers.
    return new ChangeBrokerViewModel(fundRepository, newEventUserCase);
  }
}
