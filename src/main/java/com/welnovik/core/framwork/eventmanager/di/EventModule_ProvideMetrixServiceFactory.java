/*
 * Wraps EventModule.provideMetrixService as a Dagger factory whose only input is a
 * MetrixCampaignAttributesUseCase provider. get resolves that provider and passes the use case to
 * provideMetrixService, which calls the module's INSTANCE and rejects a null result.
 */
package com.welnovik.core.framwork.eventmanager.di;

import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase;
import com.welnovik.core.framwork.eventmanager.metrix.MetrixService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventModule_ProvideMetrixServiceFactory implements Factory<MetrixService> {
  private final Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider;

  private EventModule_ProvideMetrixServiceFactory(
      Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider) {
    this.metrixCampaignAttributesProvider = metrixCampaignAttributesProvider;
  }

  @Override
  public MetrixService get() {
    return provideMetrixService(metrixCampaignAttributesProvider.get());
  }

  public static EventModule_ProvideMetrixServiceFactory create(
      Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider) {
    return new EventModule_ProvideMetrixServiceFactory(metrixCampaignAttributesProvider);
  }

  public static MetrixService provideMetrixService(
      MetrixCampaignAttributesUseCase metrixCampaignAttributes) {
    // MetrixService_Factory calls the MetrixService constructor directly. This path instead lets
    // the module method build the service, then null-checks it and throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(EventModule.INSTANCE.provideMetrixService(metrixCampaignAttributes));
  }
}
