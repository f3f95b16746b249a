/*
 * Sends an app event to WebEngage analytics after rewriting the caller's attribute map. It adds
 * the date and page name and drops some keys. For clicks it also adds the button details.
 */
package com.welnovik.core.framwork.eventmanager.webengage

import com.welnovik.core.framwork.eventmanager.EventType
import com.webengage.sdk.android.WebEngage
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Date
import javax.inject.Inject

class WebEngageService @Inject constructor() {

    /**
     * Sends a tracking event to WebEngage Analytics.
     */
    suspend fun dispatch(event: WebEngageEvent, eventType: EventType, otherAttributions: MutableMap<String, Any>) {
        // The caller's map is edited in place, so these changes remain visible after dispatch
        // returns.
        otherAttributions["Date"] = Date()

        otherAttributions["Page Name"] = event.category
        otherAttributions.remove("mobile")

        // Click events lose From, and each button field is added only when it is non-empty.
        if (eventType == EventType.CLICK) {
            otherAttributions.remove("From")
            if (!event.action.isNullOrEmpty()) {
                otherAttributions["Button Name"] = event.action
            }
            if (!event.buttonType.isNullOrEmpty()) {
                otherAttributions["Button Type"] = event.buttonType
            }
        }
        SentryLogcatAdapter.wtf(TAG, "Sending event: ${event.eventName} - $otherAttributions")
        WebEngage.get().analytics().track(event.eventName, otherAttributions)
    }
}
