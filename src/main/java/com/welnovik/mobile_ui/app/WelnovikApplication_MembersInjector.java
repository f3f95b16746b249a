/*
 * Sets the campaign-attributes use case on a WelnovikApplication. create stores one provider, and
 * injectMembers takes a value from it and passes it to the static setter, which assigns the
 * application's field directly.
 */
package com.welnovik.mobile_ui.app;

import com.welnovik.core.framwork.eventmanager.metrix.MetrixCampaignAttributesUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WelnovikApplication_MembersInjector implements MembersInjector<WelnovikApplication> {
  private final Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider;

  private WelnovikApplication_MembersInjector(
      Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider) {
    this.metrixCampaignAttributesProvider = metrixCampaignAttributesProvider;
  }

  @Override
  public void injectMembers(WelnovikApplication instance) {
    // get runs on every injection, so whether a repeated call stores the same object or a new one
    // depends on the provider.
    injectMetrixCampaignAttributes(instance, metrixCampaignAttributesProvider.get());
  }

  public static MembersInjector<WelnovikApplication> create(
      Provider<MetrixCampaignAttributesUseCase> metrixCampaignAttributesProvider) {
    return new WelnovikApplication_MembersInjector(metrixCampaignAttributesProvider);
  }

  public static void injectMetrixCampaignAttributes(WelnovikApplication instance,
      MetrixCampaignAttributesUseCase metrixCampaignAttributes) {
    instance.metrixCampaignAttributes = metrixCampaignAttributes;
  }
}
