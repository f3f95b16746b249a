/*
 * Builds HistoryDetailViewModel for Dagger from five dependencies: two repositories, an
 * order-detail fetch use case, a support-number use case and an event use case. The factory keeps
 * one provider for each dependency. The providers are fixed when the factory is made through the
 * static create method, because the constructor is private. Each get call resolves all five
 * providers and passes the values to newInstance, which forwards them unchanged to the view
 * model's constructor. As a result, every call yields a new view model.
 */
package com.welnovik.mobile_ui.fund.historyDetail.viewModel;

import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase;
import com.welnovik.domain.usecase.fund.FetchOrderDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryDetailViewModel_Factory implements Factory<HistoryDetailViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FetchOrderDetailUseCase> fetchOrderDetailUseCaseProvider;

  private final Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  // Providers are stored without any null check, so a null provider only fails later, when get
  // calls it.
  private HistoryDetailViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchOrderDetailUseCase> fetchOrderDetailUseCaseProvider,
      Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fetchOrderDetailUseCaseProvider = fetchOrderDetailUseCaseProvider;
    this.retrieveCallSupportNumberUseCaseProvider = retrieveCallSupportNumberUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public HistoryDetailViewModel get() {
    // Providers are resolved left to right in constructor parameter order. If any provider throws,
    // no view model is created and the exception propagates to the caller of get.
    return newInstance(fundRepositoryProvider.get(), generalRepositoryProvider.get(), fetchOrderDetailUseCaseProvider.get(), retrieveCallSupportNumberUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  // Only stores the providers. Their values are not requested until get runs, so dependencies are
  // resolved on each call rather than when the factory is built.
  public static HistoryDetailViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchOrderDetailUseCase> fetchOrderDetailUseCaseProvider,
      Provider<RetrieveCallSupportNumberUseCase> retrieveCallSupportNumberUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new HistoryDetailViewModel_Factory(fundRepositoryProvider, generalRepositoryProvider, fetchOrderDetailUseCaseProvider, retrieveCallSupportNumberUseCaseProvider, newEventUserCaseProvider);
  }

  // The parameter order here, in create and in get must all match the HistoryDetailViewModel
  // constructor, which takes these five types in this same order.
  public static HistoryDetailViewModel newInstance(FundRepository fundRepository,
      GeneralRepository generalRepository, FetchOrderDetailUseCase fetchOrderDetailUseCase,
      RetrieveCallSupportNumberUseCase retrieveCallSupportNumberUseCase,
      NewEventUserCase newEventUserCase) {
    return new HistoryDetailViewModel(fundRepository, generalRepository, fetchOrderDetailUseCase, retrieveCallSupportNumberUseCase, newEventUserCase);
  }
}
