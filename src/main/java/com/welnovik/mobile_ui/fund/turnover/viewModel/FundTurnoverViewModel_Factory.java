/*
 * Builds FundTurnoverViewModel instances from two providers. create stores them. Each get takes
 * one value from each provider and passes both to newInstance, which calls the constructor, so
 * every get returns a new view model.
 */
package com.welnovik.mobile_ui.fund.turnover.viewModel;

import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FundTurnoverViewModel_Factory implements Factory<FundTurnoverViewModel> {
  /**
   * Providers instead of values, so the dependencies are resolved at each get and not when the
   * factory is made.
   */
  private final Provider<FundRemoteDataSource> fundRemoteDataSourceProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  /**
   * Private, so factories come only from create.
   */
  private FundTurnoverViewModel_Factory(
      Provider<FundRemoteDataSource> fundRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    this.fundRemoteDataSourceProvider = fundRemoteDataSourceProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
  }

  @Override
  public FundTurnoverViewModel get() {
    // Both providers are queried on every call, the remote data source first and then the date
    // converter.
    return newInstance(fundRemoteDataSourceProvider.get(), persianDateConvertorUseCaseProvider.get());
  }

  public static FundTurnoverViewModel_Factory create(
      Provider<FundRemoteDataSource> fundRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    return new FundTurnoverViewModel_Factory(fundRemoteDataSourceProvider, persianDateConvertorUseCaseProvider);
  }

  public static FundTurnoverViewModel newInstance(FundRemoteDataSource fundRemoteDataSource,
      PersianDateConvertorUseCase persianDateConvertorUseCase) {
    return new FundTurnoverViewModel(fundRemoteDataSource, persianDateConvertorUseCase);
  }
}
