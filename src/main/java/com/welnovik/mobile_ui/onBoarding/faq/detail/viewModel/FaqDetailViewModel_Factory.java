/*
 * Builds a FaqDetailViewModel from a GeneralRepository and a RetrieveCallSupportNumberUseCase,
 * each taken from a Provider. create only stores the two providers. Every get call asks each
 * provider once and passes both values to newInstance, which calls the constructor, so each get
 * returns a new view model.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FaqDetailViewModel_Factory implements Factory<FaqDetailViewModel> {
  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider;

  private FaqDetailViewModel_Factory(Provider<GeneralRepository> generalRepositoryProvider,
      Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider) {
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.retrieveCallSupportNumberUseCaseProvider = retrieveCallSupportNumberUseCaseProvider;
  }

  @Override
  public FaqDetailViewModel get() {
    // The repository comes first and the use case second, matching the constructor's parameter
    // order; an exception from either provider leaves no view model.
    return newInstance(generalRepositoryProvider.get(), retrieveCallSupportNumberUseCaseProvider.get());
  }

  public static FaqDetailViewModel_Factory create(
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider) {
    return new FaqDetailViewModel_Factory(generalRepositoryProvider, retrieveCallSupportNumberUseCaseProvider);
  }

  public static FaqDetailViewModel newInstance(GeneralRepository generalRepository,
      RetrieveCallSupportNumberUseCase retrieveCallSupportNumberUseCase) {
    // No null checks here, so a null from either provider reaches the constructor unchanged.
    return new FaqDetailViewModel(generalRepository, retrieveCallSupportNumberUseCase);
  }
}
