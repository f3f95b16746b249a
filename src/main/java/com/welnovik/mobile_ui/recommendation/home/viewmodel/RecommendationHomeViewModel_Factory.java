/*
 * Builds RecommendationHomeViewModel objects for Dagger from five dependency providers. create
 * stores the providers, and each get call asks every provider for one value and hands the five
 * values to newInstance in the order the view model's constructor takes them. newInstance then
 * calls that constructor, and it can also be called directly with ready-made use cases, skipping
 * the providers.
 */
package com.welnovik.mobile_ui.recommendation.home.viewmodel;

import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.general.FetchRecommendationSettingUseCase;
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase;
import com.welnovik.domain.usecase.recommendation.GetLatestRecommendationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationHomeViewModel_Factory implements Factory<RecommendationHomeViewModel> {
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<FetchRecommendationSettingUseCase> fetchRecommendationSettingProvider;

  private final Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider;

  /**
   * Holds the GetLatestRecommendationUseCase source despite its shorter name; it is read fourth in
   * get, matching the fourth constructor parameter.
   */
  private final Provider<GetLatestRecommendationUseCase> getLastRecommendationProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider;

  /**
   * Private, so instances come from create; the providers are only stored here and are first read
   * in get, so no dependency is resolved until a view model is requested.
   */
  private RecommendationHomeViewModel_Factory(Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FetchRecommendationSettingUseCase> fetchRecommendationSettingProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<GetLatestRecommendationUseCase> getLastRecommendationProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.fetchRecommendationSettingProvider = fetchRecommendationSettingProvider;
    this.fetchVideoFromIdProvider = fetchVideoFromIdProvider;
    this.getLastRecommendationProvider = getLastRecommendationProvider;
    this.persianDateConvertorUseCaseProvider = persianDateConvertorUseCaseProvider;
  }

  @Override
  public RecommendationHomeViewModel get() {
    // A new view model is constructed on every call; whether the use cases inside are new or
    // shared depends on how each provider is scoped.
    return newInstance(newEventUserCaseProvider.get(), fetchRecommendationSettingProvider.get(), fetchVideoFromIdProvider.get(), getLastRecommendationProvider.get(), persianDateConvertorUseCaseProvider.get());
  }

  public static RecommendationHomeViewModel_Factory create(
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<FetchRecommendationSettingUseCase> fetchRecommendationSettingProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<GetLatestRecommendationUseCase> getLastRecommendationProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorUseCaseProvider) {
    return new RecommendationHomeViewModel_Factory(newEventUserCaseProvider, fetchRecommendationSettingProvider, fetchVideoFromIdProvider, getLastRecommendationProvider, persianDateConvertorUseCaseProvider);
  }

  public static RecommendationHomeViewModel newInstance(NewEventUserCase newEventUserCase,
      FetchRecommendationSettingUseCase fetchRecommendationSetting,
      FetchVideoFromIdUseCase fetchVideoFromId,
      GetLatestRecommendationUseCase getLastRecommendation,
      PersianDateConvertorUseCase persianDateConvertorUseCase) {
    // Arguments pass by position, so adding or reordering a constructor parameter needs matching
    // changes here, in get, in create and in the fields.
    return new RecommendationHomeViewModel(newEventUserCase, fetchRecommendationSetting, fetchVideoFromId, getLastRecommendation, persianDateConvertorUseCase);
  }
}
