/*
 * Builds HistoryListViewModel instances for Dagger. The factory holds one provider for each
 * constructor dependency. Each get call asks both providers for a value and passes the results to
 * newInstance, which calls the view model's constructor. The constructor is private, so create is
 * the only way to obtain a factory. Nothing is cached, so every get returns a new view model.
 */
package com.welnovik.mobile_ui.fund.history.screen.component;

import com.welnovik.data.dataSource.remote.fund.FundRemoteDataSource;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HistoryListViewModel_Factory implements Factory<HistoryListViewModel> {
  private final Provider<FundRemoteDataSource> fundRemoteDataSourceProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  private HistoryListViewModel_Factory(
      Provider<FundRemoteDataSource> fundRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    this.fundRemoteDataSourceProvider = fundRemoteDataSourceProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
  }

  @Override
  public HistoryListViewModel get() {
    // The data source provider is asked first, then the date converter provider. Whether either
    // returns a fresh or a shared object depends on the providers that were passed to create.
    return newInstance(fundRemoteDataSourceProvider.get(), persianDateConvertorUseCaseProvider.get());
  }

  // Stores the providers without calling them, so the dependencies are resolved on each get rather
  // than when the factory is built.
  public static HistoryListViewModel_Factory create(
      Provider<FundRemoteDataSource> fundRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    return new HistoryListViewModel_Factory(fundRemoteDataSourceProvider, persianDateConvertorUseCaseProvider);
  }

  // This method is static, so a caller that already holds both dependencies can build the view
  // model without going through providers.
  public static HistoryListViewModel newInstance(FundRemoteDataSource fundRemoteDataSource,
      PersianDateConvertorUseCase persianDateConvertorUseCase) {
    return new HistoryListViewModel(fundRemoteDataSource, persianDateConvertorUseCase);
  }
}
