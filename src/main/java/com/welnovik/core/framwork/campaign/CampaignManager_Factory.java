/*
 * Supplies CampaignManager objects to Dagger, each built from a WebengageCampaign taken from the
 * stored provider. create wraps the provider, get asks it for a campaign, and newInstance passes
 * that campaign to the constructor.
 */
package com.welnovik.core.framwork.campaign;

import com.welnovik.core.framwork.campaign.webengage.WebengageCampaign;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CampaignManager_Factory implements Factory<CampaignManager> {
  private final Provider<WebengageCampaign> webengageCampaignProvider;

  private CampaignManager_Factory(Provider<WebengageCampaign> webengageCampaignProvider) {
    this.webengageCampaignProvider = webengageCampaignProvider;
  }

  @Override
  public CampaignManager get() {
    // The provider is queried on every get, so a new CampaignManager is built each time.
    return newInstance(webengageCampaignProvider.get());
  }

  public static CampaignManager_Factory create(
      Provider<WebengageCampaign> webengageCampaignProvider) {
    return new CampaignManager_Factory(webengageCampaignProvider);
  }

  public static CampaignManager newInstance(WebengageCampaign webengageCampaign) {
    return new CampaignManager(webengageCampaign);
  }
}
