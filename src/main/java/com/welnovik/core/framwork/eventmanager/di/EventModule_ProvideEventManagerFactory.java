/*
 * Adapts EventModule.provideEventManager into a Dagger factory that takes its MetrixService and
 * WebEngageService from two stored providers. get resolves both providers in that order and
 * delegates to the static provideEventManager. That method calls the module's INSTANCE and checks
 * the result, and the module method decides how the EventManager is built.
 */
package com.welnovik.core.framwork.eventmanager.di;

import com.welnovik.core.framwork.eventmanager.EventManager;
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService;
import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventModule_ProvideEventManagerFactory implements Factory<EventManager> {
  private final Provider<MetrixService> metrixServiceProvider;

  private final Provider<WebEngageService> webEngageServiceProvider;

  private EventModule_ProvideEventManagerFactory(Provider<MetrixService> metrixServiceProvider,
      Provider<WebEngageService> webEngageServiceProvider) {
    this.metrixServiceProvider = metrixServiceProvider;
    this.webEngageServiceProvider = webEngageServiceProvider;
  }

  @Override
  public EventManager get() {
    // Each get resolves both providers again and calls the module method again, so nothing is
    // reused between calls here.
    return provideEventManager(metrixServiceProvider.get(), webEngageServiceProvider.get());
  }

  public static EventModule_ProvideEventManagerFactory create(
      Provider<MetrixService> metrixServiceProvider,
      Provider<WebEngageService> webEngageServiceProvider) {
    return new EventModule_ProvideEventManagerFactory(metrixServiceProvider, webEngageServiceProvider);
  }

  public static EventManager provideEventManager(MetrixService metrixService,
      WebEngageService webEngageService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null EventManager never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideEventManager(metrixService, webEngageService));
  }
}
