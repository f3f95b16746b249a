/*
 * Builds TransactionsViewModel instances from three providers. create stores the providers once.
 * Each get then pulls one value from each provider, in constructor order, and passes them to
 * newInstance. newInstance calls the constructor directly, so every get returns a new view model,
 * and it can also be used on its own with ready objects.
 */
package com.welnovik.mobile_ui.fund.transation.viewModel;

import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  /**
   * Stored as providers so that each get fetches its own values instead of reusing values from
   * when the factory was made.
   */
  private final Provider<FundRemoteDataSource> fundRemoteDataSourceProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Private, so a factory can only be made through create.
   */
  private TransactionsViewModel_Factory(
      Provider<FundRemoteDataSource> fundRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.fundRemoteDataSourceProvider = fundRemoteDataSourceProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // The providers are asked left to right on every call. A failure in one stops construction
    // before the later providers run.
    return newInstance(fundRemoteDataSourceProvider.get(), persianDateConvertorUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static TransactionsViewModel_Factory create(
      Provider<FundRemoteDataSource> fundRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new TransactionsViewModel_Factory(fundRemoteDataSourceProvider, persianDateConvertorUseCaseProvider, newEventUserCaseProvider);
  }

  public static TransactionsViewModel newInstance(FundRemoteDataSource fundRemoteDataSource,
      PersianDateConvertorUseCase persianDateConvertorUseCase, NewEventUserCase newEventUserCase) {
    return new TransactionsViewModel(fundRemoteDataSource, persianDateConvertorUseCase, newEventUserCase);
  }
}
