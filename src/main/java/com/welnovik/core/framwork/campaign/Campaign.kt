/*
 * Declares opt-in and opt-out calls for the push, in-app and SMS channels, plus calls that switch
 * all three at once.
 */
package com.welnovik.core.framwork.campaign

interface Campaign {
    fun subscribePushNotification()
    fun unsubscribePushNotification()
    fun subscribeInAppMessaging()
    fun unsubscribeInAppMessaging()
    fun subscribeSms()
    fun unsubscribeSms()
    fun subscribeAll()
    fun unsubscribeAll()
}
