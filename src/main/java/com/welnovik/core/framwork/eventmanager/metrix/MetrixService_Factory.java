/*
 * Builds MetrixService objects for Dagger by calling the MetrixService constructor with a
 * MetrixCampaignAttributesUseCase taken from a provider. get resolves the provider and delegates
 * to newInstance, so each call builds a new service.
 */
package com.welnovik.core.framwork.eventmanager.metrix;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MetrixService_Factory implements Factory<MetrixService> {
  private final Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider;

  private MetrixService_Factory(
      Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider) {
    this.metrixCampaignAttributesProvider = metrixCampaignAttributesProvider;
  }

  @Override
  public MetrixService get() {
    return newInstance(metrixCampaignAttributesProvider.get());
  }

  public static MetrixService_Factory create(
      Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider) {
    return new MetrixService_Factory(metrixCampaignAttributesProvider);
  }

  public static MetrixService newInstance(MetrixCampaignAttributesUseCase metrixCampaignAttributes) {
    // This path calls the constructor itself rather than EventModule.provideMetrixService, and it
    // has no null check on the result.
    return new MetrixService(metrixCampaignAttributes);
  }
}
