/*
 * Builds RecommendationHistoryViewModel for Dagger from a remote recommendation data source, a
 * date convertor use case and an event use case. The factory keeps one provider per constructor
 * parameter. get() resolves all three in constructor order and passes them to newInstance, which
 * calls the constructor. The constructor is private, so create is the only way to get a factory.
 */
package com.welnovik.mobile_ui.recommendation.history.viewmodel;

import com.welnovik.data.dataSource.remote.recommendation.RecommendationRemoteDataSource;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationHistoryViewModel_Factory implements Factory<RecommendationHistoryViewModel> {
  private final Provider<RecommendationRemoteDataSource> recommendationRemoteDataSourceProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private RecommendationHistoryViewModel_Factory(
      Provider<RecommendationRemoteDataSource> recommendationRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.recommendationRemoteDataSourceProvider = recommendationRemoteDataSourceProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public RecommendationHistoryViewModel get() {
    // Every call resolves the providers again and returns a new view model. Any sharing of the
    // dependencies comes from how the providers themselves are scoped.
    return newInstance(recommendationRemoteDataSourceProvider.get(), persianDateConvertorUseCaseProvider.get(), newEventUserCaseProvider.get());
  }

  public static RecommendationHistoryViewModel_Factory create(
      Provider<RecommendationRemoteDataSource> recommendationRemoteDataSourceProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    // The providers are stored without being called, so creating this factory builds none of the
    // dependencies.
    return new RecommendationHistoryViewModel_Factory(recommendationRemoteDataSourceProvider, persianDateConvertorUseCaseProvider, newEventUserCaseProvider);
  }

  /**
   * Works with dependencies that are already resolved, bypassing the providers; the arguments go
   * to the constructor unchanged.
   */
  public static RecommendationHistoryViewModel newInstance(
      RecommendationRemoteDataSource recommendationRemoteDataSource,
      PersianDateConvertorUseCase persianDateConvertorUseCase, NewEventUserCase newEventUserCase) {
    return new RecommendationHistoryViewModel(recommendationRemoteDataSource, persianDateConvertorUseCase, newEventUserCase);
  }
}
