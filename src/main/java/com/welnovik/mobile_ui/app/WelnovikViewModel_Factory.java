/*
 * Supplies WelnovikViewModel instances to Dagger. create captures seven providers, get pulls one
 * value from each, and newInstance passes those values straight to the view model's constructor.
 * newInstance can also be called without any providers when the seven dependencies are already at
 * hand. The factory holds no state besides its final provider fields, which are each set once in
 * the constructor.
 */
package com.welnovik.mobile_ui.app;

import com.welnovik.core.framwork.eventmanager.EventManager;
import com.welnovik.domain.repository.fund.FundRepository;
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase;
import com.welnovik.domain.usecase.core.storage.RetrieveDeeplinkRouteUseCase;
import com.welnovik.domain.usecase.core.storage.StoreDeeplinkRouteUseCase;
import com.welnovik.domain.usecase.core.update.GetApplicationInstallLinksUseCase;
import com.welnovik.mobile_ui.tabs.BottomTabsDefaultStateProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds WelnovikViewModel from seven providers. The argument order in newInstance must match the
 * constructor.
 */
public final class WelnovikViewModel_Factory implements Factory<WelnovikViewModel> {
  private final Provider<FundRepository> fundRepositoryProvider;

  /**
   * get on this provider returns a BottomTabsDefaultStateProvider instance, which becomes the
   * second constructor argument.
   */
  private final Provider<BottomTabsDefaultStateProvider> defaultStateProvider;

  private final Provider<NewEventUserCase> newEventUserCaseProvider;

  /**
   * Its value fills the fourth constructor slot, which newInstance names
   * fetchApplicationInstallLinks.
   */
  private final Provider<GetApplicationInstallLinksUseCase> fetchApplicationInstallLinksProvider;

  private final Provider<EventManager> eventManagerProvider;

  /**
   * The retrieve and store deeplink providers are the last two arguments. Their types differ, so
   * swapping them fails to compile rather than wiring them wrongly.
   */
  private final Provider<RetrieveDeeplinkRouteUseCase> retrieveDeeplinkRouteProvider;

  private final Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteProvider;

  /**
   * Private, so instances come only from create. All seven parameter types are distinct, so a call
   * with misordered arguments does not compile.
   */
  private WelnovikViewModel_Factory(Provider<FundRepository> fundRepositoryProvider,
      Provider<BottomTabsDefaultStateProvider> defaultStateProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GetApplicationInstallLinksUseCase> fetchApplicationInstallLinksProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<RetrieveDeeplinkRouteUseCase> retrieveDeeplinkRouteProvider,
      Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteProvider) {
    this.fundRepositoryProvider = fundRepositoryProvider;
    this.defaultStateProvider = defaultStateProvider;
    this.newEventUserCaseProvider = newEventUserCaseProvider;
    this.fetchApplicationInstallLinksProvider = fetchApplicationInstallLinksProvider;
    this.eventManagerProvider = eventManagerProvider;
    this.retrieveDeeplinkRouteProvider = retrieveDeeplinkRouteProvider;
    this.storeDeeplinkRouteProvider = storeDeeplinkRouteProvider;
  }

  @Override
  public WelnovikViewModel get() {
    // Every call resolves all seven providers in constructor order and uses new. Two calls
    // therefore give two distinct view models, even when the providers return shared dependencies.
    return newInstance(fundRepositoryProvider.get(), defaultStateProvider.get(), newEventUserCaseProvider.get(), fetchApplicationInstallLinksProvider.get(), eventManagerProvider.get(), retrieveDeeplinkRouteProvider.get(), storeDeeplinkRouteProvider.get());
  }

  /**
   * Returns a new factory on every call, with no shared instance, because each factory keeps its
   * own set of providers.
   */
  public static WelnovikViewModel_Factory create(
      Provider<FundRepository> fundRepositoryProvider,
      Provider<BottomTabsDefaultStateProvider> defaultStateProvider,
      Provider<NewEventUserCase> newEventUserCaseProvider,
      Provider<GetApplicationInstallLinksUseCase> fetchApplicationInstallLinksProvider,
      Provider<EventManager> eventManagerProvider,
      Provider<RetrieveDeeplinkRouteUseCase> retrieveDeeplinkRouteProvider,
      Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteProvider) {
    return new WelnovikViewModel_Factory(fundRepositoryProvider, defaultStateProvider, newEventUserCaseProvider, fetchApplicationInstallLinksProvider, eventManagerProvider, retrieveDeeplinkRouteProvider, storeDeeplinkRouteProvider);
  }

  /**
   * Takes dependencies that are already resolved and does no lookups or null checks, so a null
   * argument reaches the constructor unchanged.
   */
  public static WelnovikViewModel newInstance(FundRepository fundRepository,
      BottomTabsDefaultStateProvider defaultStateProvider, NewEventUserCase newEventUserCase,
      GetApplicationInstallLinksUseCase fetchApplicationInstallLinks, EventManager eventManager,
      RetrieveDeeplinkRouteUseCase retrieveDeeplinkRoute, StoreDeeplinkRouteUseCase storeDeeplinkRoute) {
    return new WelnovikViewModel(fundRepository, defaultStateProvider, newEventUserCase, fetchApplicationInstallLinks, eventManager, retrieveDeeplinkRoute, storeDeeplinkRoute);
  }
}
