/*
 * Builds HomeV2ViewModel for dependency injection from fourteen providers. create captures one
 * provider per dependency in final fields, and each get call pulls a value from every provider in
 * turn and passes them to newInstance, which calls the view model constructor. The factory keeps
 * no other state, so one factory can serve any number of get calls, each producing its own view
 * model.
 */
package com.welnovik.mobile_ui.home.viewModel;

import com.welnovik.core.framwork.campaign.CampaignManager;
import com.welnovik.core.framwork.eventmanager.EventManager;
import com.welnovik.domain.usecase.core.GetUserLevelUseCase;
import com.welnovik.domain.usecase.core.GetUserNameFamilyUseCase;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.RetrieveIsReferralSheetOpenedUseCase;
import com.welnovik.domain.usecase.core.storage.StoreIsReferralSheetOpenedUseCase;
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase;
import com.welnovik.domain.usecase.general.SoftUpdateExistUseCase;
import com.welnovik.domain.usecase.home.FetchBankBalanceUseCase;
import com.welnovik.domain.usecase.home.FetchHomeBnplCardsUseCase;
import com.welnovik.domain.usecase.home.FetchHomeV2SettingsUseCase;
import com.welnovik.domain.usecase.home.FetchIsShowingPendingOrdersUseCase;
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeV2ViewModel_Factory implements Factory<HomeV2ViewModel> {
  /**
   * The fields are listed in the same order as the parameters of the constructor, create and
   * newInstance, and get reads them in that order too.
   */
  private final Provider<FetchHomeV2SettingsUseCase> fetchHomeSettingsProvider;

  private final Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider;

  private final Provider<FetchHomeBnplCardsUseCase> fetchHomeBnplCardsUseCaseProvider;

  private final Provider<FetchBankBalanceUseCase> fetchBankBalanceProvider;

  private final Provider<GetUserNameFamilyUseCase> getUserNameFamilyProvider;

  private final Provider<GetUserLevelUseCase> getUserLevelUseCaseProvider;

  private final Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider;

  private final Provider<FetchIsShowingPendingOrdersUseCase> isShowingPendingOrdersItemProvider;

  private final Provider<SoftUpdateExistUseCase> softUpdateExistsProvider;

  /**
   * Reading and storing the referral sheet flag use two separate providers and two separate
   * objects in the view model.
   */
  private final Provider<RetrieveIsReferralSheetOpenedUseCase> isReferralSheetOpenedProvider;

  private final Provider<StoreIsReferralSheetOpenedUseCase> storeIsReferralSheetOpenedProvider;

  /**
   * The event use case, event manager and campaign manager are also injected into HomeViewModel,
   * and the event use case into HomeAllServicesViewModel, each factory keeping its own provider
   * reference.
   */
  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<CampaignManager> campaignManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private HomeV2ViewModel_Factory(
      Provider<FetchHomeV2SettingsUseCase> fetchHomeSettingsProvider,
      Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider,
      Provider<FetchHomeBnplCardsUseCase> fetchHomeBnplCardsUseCaseProvider,
      Provider<FetchBankBalanceUseCase> fetchBankBalanceProvider,
      Provider<GetUserNameFamilyUseCase> getUserNameFamilyProvider,
      Provider<GetUserLevelUseCase> getUserLevelUseCaseProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<FetchIsShowingPendingOrdersUseCase> isShowingPendingOrdersItemProvider,
      Provider<SoftUpdateExistUseCase> softUpdateExistsProvider,
      Provider<RetrieveIsReferralSheetOpenedUseCase> isReferralSheetOpenedProvider,
      Provider<StoreIsReferralSheetOpenedUseCase> storeIsReferralSheetOpenedProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CampaignManager> campaignManagerProvider) {
    // Only assigns the fields; no provider is queried here, so building the factory creates none
    // of its dependencies.
    this.fetchHomeSettingsProvider = fetchHomeSettingsProvider;
    this.getUserAssetUseCaseProvider = getUserAssetUseCaseProvider;
    this.fetchHomeBnplCardsUseCaseProvider = fetchHomeBnplCardsUseCaseProvider;
    this.fetchBankBalanceProvider = fetchBankBalanceProvider;
    this.getUserNameFamilyProvider = getUserNameFamilyProvider;
    this.getUserLevelUseCaseProvider = getUserLevelUseCaseProvider;
    this.fetchVideoFromIdProvider = fetchVideoFromIdProvider;
    this.isShowingPendingOrdersItemProvider = isShowingPendingOrdersItemProvider;
    this.softUpdateExistsProvider = softUpdateExistsProvider;
    this.isReferralSheetOpenedProvider = isReferralSheetOpenedProvider;
    this.storeIsReferralSheetOpenedProvider = storeIsReferralSheetOpenedProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.campaignManagerProvider = campaignManagerProvider;
  }

  @Override
  public HomeV2ViewModel get() {
    // Every provider's get runs on each call, from the settings use case to the campaign manager
    // in argument order, so each call yields a new view model, and an exception from any provider
    // propagates before the view model is constructed.
    return newInstance(fetchHomeSettingsProvider.get(), getUserAssetUseCaseProvider.get(), fetchHomeBnplCardsUseCaseProvider.get(), fetchBankBalanceProvider.get(), getUserNameFamilyProvider.get(), getUserLevelUseCaseProvider.get(), fetchVideoFromIdProvider.get(), isShowingPendingOrdersItemProvider.get(), softUpdateExistsProvider.get(), isReferralSheetOpenedProvider.get(), storeIsReferralSheetOpenedProvider.get(), newEventUserCaseProvider.get(), eventManagerProvider.get(), campaignManagerProvider.get());
  }

  /**
   * Wraps the fourteen providers without calling them; nothing is resolved until get.
   */
  public static HomeV2ViewModel_Factory create(
      Provider<FetchHomeV2SettingsUseCase> fetchHomeSettingsProvider,
      Provider<GetUserAssetUseCase> getUserAssetUseCaseProvider,
      Provider<FetchHomeBnplCardsUseCase> fetchHomeBnplCardsUseCaseProvider,
      Provider<FetchBankBalanceUseCase> fetchBankBalanceProvider,
      Provider<GetUserNameFamilyUseCase> getUserNameFamilyProvider,
      Provider<GetUserLevelUseCase> getUserLevelUseCaseProvider,
      Provider<FetchVideoFromIdUseCase> fetchVideoFromIdProvider,
      Provider<FetchIsShowingPendingOrdersUseCase> isShowingPendingOrdersItemProvider,
      Provider<SoftUpdateExistUseCase> softUpdateExistsProvider,
      Provider<RetrieveIsReferralSheetOpenedUseCase> isReferralSheetOpenedProvider,
      Provider<StoreIsReferralSheetOpenedUseCase> storeIsReferralSheetOpenedProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CampaignManager> campaignManagerProvider) {
    return new HomeV2ViewModel_Factory(fetchHomeSettingsProvider, getUserAssetUseCaseProvider, fetchHomeBnplCardsUseCaseProvider, fetchBankBalanceProvider, getUserNameFamilyProvider, getUserLevelUseCaseProvider, fetchVideoFromIdProvider, isShowingPendingOrdersItemProvider, softUpdateExistsProvider, isReferralSheetOpenedProvider, storeIsReferralSheetOpenedProvider, newEventUserCaseProvider, eventManagerProvider, campaignManagerProvider);
  }

  /**
   * Takes already resolved instances, so a view model can be built without providers. Arguments
   * are passed positionally, so if the HomeV2ViewModel constructor gains, loses or reorders
   * parameters, this method, create, the private constructor, the fields and get must all change
   * together.
   */
  public static HomeV2ViewModel newInstance(FetchHomeV2SettingsUseCase fetchHomeSettings,
      GetUserAssetUseCase getUserAssetUseCase,
      FetchHomeBnplCardsUseCase fetchHomeBnplCardsUseCase,
      FetchBankBalanceUseCase fetchBankBalance,
      GetUserNameFamilyUseCase getUserNameFamily,
      GetUserLevelUseCase getUserLevelUseCase,
      FetchVideoFromIdUseCase fetchVideoFromId,
      FetchIsShowingPendingOrdersUseCase isShowingPendingOrdersItem,
      SoftUpdateExistUseCase softUpdateExists,
      RetrieveIsReferralSheetOpenedUseCase isReferralSheetOpened,
      StoreIsReferralSheetOpenedUseCase storeIsReferralSheetOpened,
      NewEventUserCase newEventUserCase,
      EventManager eventManager,
      CampaignManager campaignManager) {
    // Each call constructs a fresh HomeV2ViewModel; nothing is cached.
    return new HomeV2ViewModel(fetchHomeSettings, getUserAssetUseCase, fetchHomeBnplCardsUseCase, fetchBankBalance, getUserNameFamily, getUserLevelUseCase, fetchVideoFromId, isShowingPendingOrdersItem, softUpdateExists, isReferralSheetOpened, storeIsReferralSheetOpened, newEventUserCase, eventManager, campaignManager);
  }
}
