/*
 * Builds EventManager objects for Dagger from two providers, one for MetrixService and one for
 * WebEngageService. get fetches one value from each, in that order, and passes them to
 * newInstance. newInstance calls the constructor directly, so each call yields a new EventManager.
 */
package com.welnovik.core.framwork.eventmanager;

import com.welnovik.core.framwork.eventmanager.metrix.MetrixService;
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventManager_Factory implements Factory<EventManager> {
  private final Provider<MetrixService> metrixServiceProvider;

  private final Provider<WebEngageService> webEngageServiceProvider;

  private EventManager_Factory(Provider<MetrixService> metrixServiceProvider,
      Provider<WebEngageService> webEngageServiceProvider) {
    this.metrixServiceProvider = metrixServiceProvider;
    this.webEngageServiceProvider = webEngageServiceProvider;
  }

  @Override
  public EventManager get() {
    // The constructor is called with no null check. EventModule_ProvideEventManagerFactory instead
    // routes the same two services through the module method and checks its result.
    return newInstance(metrixServiceProvider.get(), webEngageServiceProvider.get());
  }

  public static EventManager_Factory create(Provider<MetrixService> metrixServiceProvider,
      Provider<WebEngageService> webEngageServiceProvider) {
    return new EventManager_Factory(metrixServiceProvider, webEngageServiceProvider);
  }

  public static EventManager newInstance(MetrixService metrixService,
      WebEngageService webEngageService) {
    return new EventManager(metrixService, webEngageService);
  }
}
