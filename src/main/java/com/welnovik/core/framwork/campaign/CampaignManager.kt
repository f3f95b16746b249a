/*
 * Implements Campaign by handing each call straight to the injected WebengageCampaign. Callers
 * depend on the interface, and the singleton from CampaignModule makes the actual channel changes.
 * No state is kept here, and every method returns whatever the delegate returns.
 */
package com.welnovik.core.framwork.campaign

import com.welnovik.core.framwork.campaign.webengage.WebengageCampaign
import javax.inject.Inject

/**
 * Each expression-bodied override returns Unit, just as the delegate does.
 */
internal class CampaignManager @Inject constructor(
    private val webengageCampaign: WebengageCampaign
) : Campaign {
    override fun subscribePushNotification() = webengageCampaign.subscribePushNotification()
    override fun unsubscribePushNotification() = webengageCampaign.unsubscribePushNotification()
    override fun subscribeInAppMessaging() = webengageCampaign.subscribeInAppMessaging()
    override fun unsubscribeInAppMessaging() = webengageCampaign.unsubscribeInAppMessaging()
    override fun subscribeSms() = webengageCampaign.subscribeSms()
    override fun unsubscribeSms() = webengageCampaign.unsubscribeSms()
    override fun subscribeAll() = webengageCampaign.subscribeAll()
    override fun unsubscribeAll() = webengageCampaign.unsubscribeAll()
}
