/*
 * Sends Metrix analytics events carrying one merged attribute map: the user id, then stored
 * campaign attributes, then the caller's attributes. Dispatch suspends until Metrix reports a user
 * id; waiting callers share a list guarded by a lock, and the reported id is cached for later
 * calls.
 */
package com.welnovik.core.framwork.eventmanager.metrix

import android.util.Log

import ir.metrix.analytics.MetrixAnalytics
import ir.metrix.analytics.UserIdListener

import javax.inject.Inject

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume

private const val TAG = "MetrixService"

class MetrixService @Inject constructor(private val metrixCampaignAttributes: MetrixCampaignAttributesUseCase) {
    suspend fun dispatch(event: MetrixEvent, otherAttributions: Map<String, Any?>) {
        // Later putAll calls overwrite equal keys, so caller attributes win; campaign keys stay
        // present with null values when no campaign info is stored.
        val attributions = defaultAttribution().apply {
            putAll(campaignAttribution())
            putAll(otherAttributions)
        }
        Log.d(TAG, "Sending event: ${event.name} - $attributions")
        MetrixAnalytics.newEvent(event.slug, attributions)
    }

    private suspend fun defaultAttribution() = hashMapOf<String, Any?>(
        "user_id" to getUserId()
    )

    private suspend fun campaignAttribution() = metrixCampaignAttributes.getCampaignInfo().let {
        mutableMapOf<String, Any?>(
            "acquisition_ad" to it?.acquisitionAd,
            "acquisition_ad_set" to it?.acquisitionAdSet,
            "acquisition_campaign" to it?.acquisitionCampaign,
            "acquisition_source" to it?.acquisitionSource,
            "acquisition_sub_id" to it?.acquisitionSubId,
            "attribution_status" to it?.attributionStatus?.name
        )
    }

    private var _userId: String? = null

    private val userIdWaiters = mutableListOf<CancellableContinuation<String>>()

    // Waits for Metrix to report the user id, then keeps it for later calls.
    private suspend fun getUserId(): String = _userId ?: suspendCancellableCoroutine { continuation ->
        synchronized(userIdWaiters) { userIdWaiters.add(continuation) }
        // A cancelled caller is removed so the listener never resumes it.
        continuation.invokeOnCancellation { synchronized(userIdWaiters) { userIdWaiters.remove(continuation) } }
        MetrixAnalytics.setUserIdListener(object : UserIdListener {
            override fun onUserIdReceived(userId: String) {
                // Copying and clearing under the lock, then resuming outside it, lets callers
                // arriving later wait for the next report; the id is cached only when some waiter
                // is still active.
                val waiters = synchronized(userIdWaiters) { userIdWaiters.toList().also { userIdWaiters.clear() } }
                waiters.forEach {
                    if (it.isActive) {
                        _userId = userId
                        it.resume(userId)
                    }
                }
            }
        })
    }
}
