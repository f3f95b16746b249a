/*
 * Exposes CampaignModule.provideWebengageCampaign to Dagger as a factory with no inputs, so one
 * shared factory instance is enough.
 */
package com.welnovik.core.framwork.campaign.di;

import com.welnovik.core.framwork.campaign.webengage.WebengageCampaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CampaignModule_ProvideWebengageCampaignFactory implements Factory<WebengageCampaign> {
  @Override
  public WebengageCampaign get() {
    return provideWebengageCampaign();
  }

  public static CampaignModule_ProvideWebengageCampaignFactory create() {
    // InstanceHolder is initialised only on first use, so the single instance is created lazily
    // and thread-safely through class initialisation.
    return InstanceHolder.INSTANCE;
  }

  public static WebengageCampaign provideWebengageCampaign() {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(CampaignModule.INSTANCE.provideWebengageCampaign());
  }

  private static final class InstanceHolder {
    static final CampaignModule_ProvideWebengageCampaignFactory INSTANCE = new CampaignModule_ProvideWebengageCampaignFactory();
  }
}
