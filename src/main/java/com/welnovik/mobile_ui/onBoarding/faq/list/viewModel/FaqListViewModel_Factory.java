/*
 * Builds a FaqListViewModel from three dependencies, a GeneralRepository, a
 * RetrieveCallSupportNumberUseCase and a NewEventUserCase, each reached through a Provider. create
 * stores the providers without calling them. Each get call asks every provider once, in
 * constructor order, and passes the values to newInstance, so every get returns a fresh view
 * model.
 */
package com.welnovik.mobile_ui.onBoarding.faq.list.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FaqListViewModel_Factory implements Factory<FaqListViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so instances come only from create; nothing is built until get.
   */
  private FaqListViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.retrieveCallSupportNumberUseCaseProvider = retrieveCallSupportNumberUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public FaqListViewModel get() {
    // All three providers are asked on every call. If any of them throws, no view model is built
    // and the exception reaches the caller of get.
    return newInstance(generalRepositoryProvider.get(), retrieveCallSupportNumberUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static FaqListViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new FaqListViewModel_Factory(generalRepositoryProvider, retrieveCallSupportNumberUseCaseProvider, newEventUserCaseProvider);
  }

  public static FaqListViewModel newInstance(GeneralRepository generalRepository,
      RetrieveCallSupportNumberUseCase retrieveCallSupportNumberUseCase,
      NewEventUserCase newEventUserCase) {
    // Arguments go through unchanged and in constructor order. Code that already holds the three
    // instances can call this directly and skip the providers.
    return new FaqListViewModel(generalRepository, retrieveCallSupportNumberUseCase, newEventUserCase);
  }
}
