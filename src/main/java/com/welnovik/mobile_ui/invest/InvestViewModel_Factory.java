/*
 * Builds InvestViewModel instances from ten injected use cases through Dagger's Factory contract.
 * The private constructor stores one Provider per dependency, and create is the only way to obtain
 * a factory. get resolves every provider at call time and hands the results to newInstance, which
 * calls the ViewModel constructor. The argument order in get, create and newInstance must match
 * the constructor's parameter order exactly.
 */
package com.welnovik.mobile_ui.invest;

import com.welnovik.domain.usecase.core.GetUserLevelUseCase;
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase;
import com.welnovik.domain.usecase.invest.FetchInvestFundsUseCase;
import com.welnovik.domain.usecase.invest.FetchMarketInfoUseCase;
import com.welnovik.domain.usecase.invest.FetchPmaPlansUseCase;
import com.welnovik.domain.usecase.invest.FetchPollsUseCase;
import com.welnovik.domain.usecase.invest.InvestmentSettingsUseCase;
import com.welnovik.domain.usecase.invest.PostVoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvestViewModel_Factory implements Factory<InvestViewModel> {
  /**
   * Each field holds a Provider rather than an instance, so no use case is resolved until get
   * runs. Whether repeated get calls reuse the same use case object depends on how each provider
   * is bound.
   */
  private final Provider<InvestmentSettingsUseCase> fetchInvestmentSettingsProvider;

  private final Provider<FetchMarketInfoUseCase> fetchMarketInfoProvider;

  private final Provider<FetchInvestFundsUseCase> fetchInvestFundsProvider;

  private final Provider<FetchPmaPlansUseCase> fetchPmaPlansProvider;

  private final Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider;

  private final Provider<PersianDateConvertorUseCase> persianDateProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<GetUserLevelUseCase> userLevelProvider;

  private final Provider<FetchPollsUseCase> fetchPollsProvider;

  private final Provider<PostVoteUseCase> postVoteProvider;

  /**
   * Private, so callers go through create. The ten providers are stored unchanged and never
   * null-checked here, so a null provider only fails later, when get dereferences it.
   */
  private InvestViewModel_Factory(Provider<InvestmentSettingsUseCase> fetchInvestmentSettingsProvider,
      Provider<FetchMarketInfoUseCase> fetchMarketInfoProvider,
      Provider<FetchInvestFundsUseCase> fetchInvestFundsProvider,
      Provider<FetchPmaPlansUseCase> fetchPmaPlansProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<PersianDateConvertorUseCase> persianDateProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GetUserLevelUseCase> userLevelProvider,
      Provider<FetchPollsUseCase> fetchPollsProvider, Provider<PostVoteUseCase> postVoteProvider) {
    this.fetchInvestmentSettingsProvider = fetchInvestmentSettingsProvider;
    this.fetchMarketInfoProvider = fetchMarketInfoProvider;
    this.fetchInvestFundsProvider = fetchInvestFundsProvider;
    this.fetchPmaPlansProvider = fetchPmaPlansProvider;
    this.fetchVideoFromIdProvider = fetchVideoFromIdProvider;
    this.persianDateProvider = persianDateProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.userLevelProvider = userLevelProvider;
    this.fetchPollsProvider = fetchPollsProvider;
    this.postVoteProvider = postVoteProvider;
  }

  /**
   * Every call builds a new InvestViewModel. The ten providers are queried in field order, and a
   * provider that throws stops construction before newInstance is reached.
   */
  @Override
  public InvestViewModel get() {
    return newInstance(fetchInvestmentSettingsProvider.get(), fetchMarketInfoProvider.get(), fetchInvestFundsProvider.get(), fetchPmaPlansProvider.get(), fetchVideoFromIdProvider.get(), persianDateProvider.get(), newEventUserCaseProvider.get(), userLevelProvider.get(), fetchPollsProvider.get(), postVoteProvider.get());
  }

  /**
   * Returns a new factory each time rather than a cached one. Passing the providers in a different
   * order would only compile if the swapped parameters shared a type, and none of these ten do.
   */
  public static InvestViewModel_Factory create(
      Provider<InvestmentSettingsUseCase> fetchInvestmentSettingsProvider,
      Provider<FetchMarketInfoUseCase> fetchMarketInfoProvider,
      Provider<FetchInvestFundsUseCase> fetchInvestFundsProvider,
      Provider<FetchPmaPlansUseCase> fetchPmaPlansProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<PersianDateConvertorUseCase> persianDateProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GetUserLevelUseCase> userLevelProvider, Provider<FetchPollsUseCase> fetchPollsProvider,
      Provider<PostVoteUseCase> postVoteProvider) {
    return new InvestViewModel_Factory(fetchInvestmentSettingsProvider, fetchMarketInfoProvider, fetchInvestFundsProvider, fetchPmaPlansProvider, fetchVideoFromIdProvider, persianDateProvider, newEventUserCaseProvider, userLevelProvider, fetchPollsProvider, postVoteProvider);
  }

  /**
   * Lets callers that already hold the ten use cases build the ViewModel directly, without the
   * providers. get delegates here, so both paths use the same constructor call.
   */
  public static InvestViewModel newInstance(InvestmentSettingsUseCase fetchInvestmentSettings,
      FetchMarketInfoUseCase fetchMarketInfo, FetchInvestFundsUseCase fetchInvestFunds,
      FetchPmaPlansUseCase fetchPmaPlans, FetchVideoFromIdUseCase fetchVideoFromId,
      PersianDateConvertorUseCase persianDate, NewEventUserCase newEventUserCase,
      GetUserLevelUseCase userLevel, FetchPollsUseCase fetchPolls, PostVoteUseCase postVote) {
    return new InvestViewModel(fetchInvestmentSettings, fetchMarketInfo, fetchInvestFunds, fetchPmaPlans, fetchVideoFromId, persianDate, newEventUserCase, userLevel, fetchPolls, postVote);
  }
}
