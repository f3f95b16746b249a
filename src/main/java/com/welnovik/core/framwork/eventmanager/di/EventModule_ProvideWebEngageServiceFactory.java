/*
 * Exposes EventModule.provideWebEngageService to Dagger; it needs no inputs, so create returns one
 * shared factory instance.
 */
package com.welnovik.core.framwork.eventmanager.di;

import com.welnovik.core.framwork.eventmanager.webengage.WebEngageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventModule_ProvideWebEngageServiceFactory implements Factory<WebEngageService> {
  @Override
  public WebEngageService get() {
    return provideWebEngageService();
  }

  public static EventModule_ProvideWebEngageServiceFactory create() {
    // The holder class defers creating that instance until create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static WebEngageService provideWebEngageService() {
    // A null from the module method raises a NullPointerException here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideWebEngageService());
  }

  private static final class InstanceHolder {
    static final EventModule_ProvideWebEngageServiceFactory INSTANCE = new EventModule_ProvideWebEngageServiceFactory();
  }
}
