/*
 * Fills four fields of a MainActivity from Dagger providers. create wraps the providers, and
 * injectMembers asks each provider for a value and hands it to the matching static setter, which
 * assigns the activity field directly. The fields are written in a fixed order: network monitor,
 * deeplink store use case, app-version store use case, then periodic task helper. The static
 * setters can also be called on their own to set one field. Each injectMembers call runs get on
 * every provider again, so whether the same object comes back depends on that provider.
 */
package com.welnovik.mobile_ui.app;

import com.welnovik.core.connectivity.NetworkMonitor;
import com.welnovik.domain.usecase.core.storage.StoreAppVersionUseCase;
import com.welnovik.domain.usecase.core.storage.StoreDeeplinkRouteUseCase;
import com.welnovik.mobile_ui.common.taskmanager.PeriodicTaskHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteUseCaseProvider;

  private final Provider<StoreAppVersionUseCase> storeAppVersionUseCaseProvider;

  private final Provider<PeriodicTaskHelper> periodicTaskHelperProvider;

  private MainActivity_MembersInjector(Provider<NetworkMonitor> networkMonitorProvider,
      Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteUseCaseProvider,
      Provider<StoreAppVersionUseCase> storeAppVersionUseCaseProvider,
      Provider<PeriodicTaskHelper> periodicTaskHelperProvider) {
    this.networkMonitorProvider = networkMonitorProvider;
    this.storeDeeplinkRouteUseCaseProvider = storeDeeplinkRouteUseCaseProvider;
    this.storeAppVersionUseCaseProvider = storeAppVersionUseCaseProvider;
    this.periodicTaskHelperProvider = periodicTaskHelperProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The assignments run one after another, so a provider that throws stops injection here and
    // leaves this field and every later field unset.
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectStoreDeeplinkRouteUseCase(instance, storeDeeplinkRouteUseCaseProvider.get());
    injectStoreAppVersionUseCase(instance, storeAppVersionUseCaseProvider.get());
    injectPeriodicTaskHelper(instance, periodicTaskHelperProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<StoreDeeplinkRouteUseCase> storeDeeplinkRouteUseCaseProvider,
      Provider<StoreAppVersionUseCase> storeAppVersionUseCaseProvider,
      Provider<PeriodicTaskHelper> periodicTaskHelperProvider) {
    return new MainActivity_MembersInjector(networkMonitorProvider, storeDeeplinkRouteUseCaseProvider, storeAppVersionUseCaseProvider, periodicTaskHelperProvider);
  }

  /**
   * Assigns the field directly, so MainActivity's field must be visible from this package and
   * cannot be private. A null argument is stored as null.
   */
  public static void injectNetworkMonitor(MainActivity instance, NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectStoreDeeplinkRouteUseCase(MainActivity instance,
      StoreDeeplinkRouteUseCase storeDeeplinkRouteUseCase) {
    instance.storeDeeplinkRouteUseCase = storeDeeplinkRouteUseCase;
  }

  public static void injectStoreAppVersionUseCase(MainActivity instance,
      StoreAppVersionUseCase storeAppVersionUseCase) {
    instance.storeAppVersionUseCase = storeAppVersionUseCase;
  }

  public static void injectPeriodicTaskHelper(MainActivity instance,
      PeriodicTaskHelper periodicTaskHelper) {
    instance.periodicTaskHelper = periodicTaskHelper;
  }
}
