// Stand-in for the Metrix analytics SDK (ir.metrix.analytics:metrix), which the registry doesn't
// serve; written from the app's calls. Nothing leaves the device: the events the app sends are
// kept in memory, oldest first, where a test can read them.
package ir.metrix.analytics

import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object MetrixAnalytics {

    data class SentEvent(val slug: String, val attributes: Map<String, Any?>)

    private val events = CopyOnWriteArrayList<SentEvent>()

    val sentEvents: List<SentEvent> get() = events

    /**
     * The id Metrix knows this install by. With no Metrix server to issue one, the stand-in makes
     * one for the process when first asked.
     */
    val userId: String by lazy { UUID.randomUUID().toString() }

    /** Keeps a copy of [attributes] as they are now. */
    fun newEvent(slug: String, attributes: Map<String, Any?>) {
        events.add(SentEvent(slug, attributes.toMap()))
    }

    /** Tells [listener] the user id; it is known from the start, so at once. */
    fun setUserIdListener(listener: UserIdListener) {
        listener.onUserIdReceived(userId)
    }
}
