// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the registry doesn't
// serve; written from the app's calls. Nothing leaves the device: what the app hands to the SDK
// is kept in memory, where a test can read it.
package com.webengage.sdk.android

import java.util.concurrent.CopyOnWriteArrayList

class WebEngage private constructor() {

    private val user = User()
    private val analytics = Analytics()

    /** The config of the last registered [WebEngageActivityLifeCycleCallbacks], null before. */
    @Volatile
    var config: WebEngageConfig? = null
        internal set

    private val messages = CopyOnWriteArrayList<Map<String, String>>()

    /** The push messages the app handed on, oldest first. */
    val receivedMessages: List<Map<String, String>> get() = messages

    /** The push token the app handed on last. */
    @Volatile
    var registrationId: String? = null
        private set

    fun user(): User = user

    fun analytics(): Analytics = analytics

    fun receive(data: Map<String, String>) {
        messages.add(data.toMap())
    }

    fun setRegistrationID(registrationId: String) {
        this.registrationId = registrationId
    }

    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): WebEngage = instance
    }
}
