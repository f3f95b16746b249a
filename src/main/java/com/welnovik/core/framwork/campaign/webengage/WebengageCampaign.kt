/*
 * Turns channel consent on or off for the current WebEngage user by calling setOptIn with PUSH,
 * IN_APP or SMS and a true or false flag. Each call fetches the SDK through WebEngage.get(), so
 * the SDK must be initialised first.
 */
package com.welnovik.core.framwork.campaign.webengage

import com.welnovik.core.framwork.campaign.Campaign
import com.webengage.sdk.android.Channel
import com.webengage.sdk.android.WebEngage

internal class WebengageCampaign : Campaign {
    override fun subscribePushNotification() {
        WebEngage.get().user().setOptIn(Channel.PUSH, true)
    }

    override fun unsubscribePushNotification() {
        WebEngage.get().user().setOptIn(Channel.PUSH, false)
    }

    override fun subscribeInAppMessaging() {
        WebEngage.get().user().setOptIn(Channel.IN_APP, true)
    }

    override fun unsubscribeInAppMessaging() {
        WebEngage.get().user().setOptIn(Channel.IN_APP, false)
    }

    override fun subscribeSms() {
        WebEngage.get().user().setOptIn(Channel.SMS, true)
    }

    override fun unsubscribeSms() {
        WebEngage.get().user().setOptIn(Channel.SMS, false)
    }

    /**
     * Runs push, then in-app, then SMS, and an exception in one skips the later channels.
     */
    override fun subscribeAll() {
        subscribePushNotification()
        subscribeInAppMessaging()
        subscribeSms()
    }

    /**
     * Uses the same order and the same early stop as subscribeAll.
     */
    override fun unsubscribeAll() {
        unsubscribePushNotification()
        unsubscribeInAppMessaging()
        unsubscribeSms()
    }
}
