// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the registry doesn't
// serve; written from the app's calls: the analytics that WebEngage.get().analytics() returns.
// Events and screens are kept in memory, oldest first, where a test can read them.
package com.webengage.sdk.android

import java.util.concurrent.CopyOnWriteArrayList

class Analytics internal constructor() {

    data class TrackedEvent(val eventName: String, val attributes: Map<String, Any>)

    data class NavigatedScreen(val screenName: String, val data: Map<String, String>)

    private val events = CopyOnWriteArrayList<TrackedEvent>()
    private val screens = CopyOnWriteArrayList<NavigatedScreen>()

    val trackedEvents: List<TrackedEvent> get() = events

    val navigatedScreens: List<NavigatedScreen> get() = screens

    /** Keeps a copy of [attributes] as they are now; later changes to the caller's map don't show. */
    fun track(eventName: String, attributes: Map<String, Any>) {
        events.add(TrackedEvent(eventName, attributes.toMap()))
    }

    fun screenNavigated(screenName: String, data: Map<String, String>) {
        screens.add(NavigatedScreen(screenName, data.toMap()))
    }
}
