/*
 * Builds HomeViewModel for dependency injection from six providers: three repositories, the event
 * use case, the event manager and the campaign manager. create stores them, and each get call
 * resolves all six in parameter order and passes them to newInstance, which calls the view model
 * constructor. Unlike the HomeV2 factory, the view model here receives repositories rather than
 * home use cases.
 */
package com.welnovik.mobile_ui.home.viewModel;

import com.welnovik.core.framwork.campaign.CampaignManager;
import com.welnovik.core.framwork.eventmanager.EventManager;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.repository.general.GeneralRepository;
import com.welnovik.domain.repository.home.HomeRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Repository providers come first, matching the order used by the constructor, get, create and
   * newInstance.
   */
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<FundRepository> fundRepositoryProvider;

  private final Provider<GeneralRepository> generalRepositoryProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  private final Provider<EventManager> eventManagerProvider;

  private final Provider<CampaignManager> campaignManagerProvider;

  private HomeViewModel_Factory(Provider<HomeRepository> homeRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CampaignManager> campaignManagerProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.generalRepositoryProvider = generalRepositoryProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.campaignManagerProvider = campaignManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // All six providers are queried on every call, so each get yields a new view model.
    return newInstance(homeRepositoryProvider.get(), fundRepositoryProvider.get(), generalRepositoryProvider.get(), newEventUserCaseProvider.get(), eventManagerProvider.get(), campaignManagerProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static HomeViewModel_Factory create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<FundRepository> fundRepositoryProvider,
      Provider<GeneralRepository> generalRepositoryProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<CampaignManager> campaignManagerProvider) {
    return new HomeViewModel_Factory(homeRepositoryProvider, fundRepositoryProvider, generalRepositoryProvider, newEventUserCaseProvider, eventManagerProvider, campaignManagerProvider);
  }

  /**
   * Builds directly from resolved instances; keep its parameter order in step with create, the
   * constructor and get if HomeViewModel's constructor changes.
   */
  public static HomeViewModel newInstance(HomeRepository homeRepository,
      FundRepository fundRepository,
      GeneralRepository generalRepository,
      NewEventUserCase newEventUserCase,
      EventManager eventManager,
      CampaignManager campaignManager) {
    return new HomeViewModel(homeRepository, fundRepository, generalRepository, newEventUserCase, eventManager, campaignManager);
  }
}
