/*
 * Builds RecommendationFundOfferViewModel for Dagger from six dependencies. The factory keeps one
 * provider per constructor parameter. Each get() asks every provider for a value, in constructor
 * order, and hands them to newInstance, which calls the view model constructor. The constructor is
 * private, so factories come only from create. Whether a dependency is fresh or shared on each
 * call depends on how the supplied providers are scoped, not on this class.
 */
package com.welnovik.mobile_ui.recommendation.fund.viewmodel;

import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase;
import com.welnovik.domain.usecase.recommendation.GetRecommendationOrderByIdUserCase;
import com.welnovik.domain.usecase.recommendation.GetRecommendationOrderOffersUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecommendationFundOfferViewModel_Factory implements Factory<RecommendationFundOfferViewModel> {
  /**
   * Each provider field is final and set once in the constructor. get() queries all of them again
   * on every call.
   */
  private final Provider<GetRecommendationOrderOffersUseCase> getRecommendationOrderOffersProvider;

  private final Provider<GetRecommendationOrderByIdUserCase> getRecommendationOrderByIdProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateConvertorProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private RecommendationFundOfferViewModel_Factory(
      Provider<GetRecommendationOrderOffersUseCase> getRecommendationOrderOffersProvider,
      Provider<GetRecommendationOrderByIdUserCase> getRecommendationOrderByIdProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    this.getRecommendationOrderOffersProvider = getRecommendationOrderOffersProvider;
    this.getRecommendationOrderByIdProvider = getRecommendationOrderByIdProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.fetchVideoFromIdProvider = fetchVideoFromIdProvider;
    this.persianDateConvertorProvider = persianDateConvertorProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
  }

  @Override
  public RecommendationFundOfferViewModel get() {
    // All six providers are resolved on every call, so each call yields a new view model; nothing
    // is cached here.
    return newInstance(getRecommendationOrderOffersProvider.get(), getRecommendationOrderByIdProvider.get(), generalRepositoryProvider.get(), fetchVideoFromIdProvider.get(), persianDateConvertorProvider.get(), newEventUserCaseProvider.get());
  }

  /**
   * Stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public static RecommendationFundOfferViewModel_Factory create(
      Provider<GetRecommendationOrderOffersUseCase> getRecommendationOrderOffersProvider,
      Provider<GetRecommendationOrderByIdUserCase> getRecommendationOrderByIdProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<PersianDateConvertorUseCase> persianDateConvertorProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider) {
    return new RecommendationFundOfferViewModel_Factory(getRecommendationOrderOffersProvider, getRecommendationOrderByIdProvider, generalRepositoryProvider, fetchVideoFromIdProvider, persianDateConvertorProvider, newEventUserCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding the objects can build the
   * view model without providers. The arguments reach the constructor unchanged and in the same
   * order.
   */
  public static RecommendationFundOfferViewModel newInstance(
      GetRecommendationOrderOffersUseCase getRecommendationOrderOffers,
      GetRecommendationOrderByIdUserCase getRecommendationOrderById,
      GeneralRepository generalRepository, FetchVideoFromIdUseCase fetchVideoFromId,
      PersianDateConvertorUseCase persianDateConvertor, NewEventUserCase newEventUserCase) {
    return new RecommendationFundOfferViewModel(getRecommendationOrderOffers, getRecommendationOrderById, generalRepository, fetchVideoFromId, persianDateConvertor, newEventUserCase);
  }
}
