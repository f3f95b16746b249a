// Stand-in for the WebEngage Android SDK (com.webengage:android-sdk), which the registry doesn't
// serve; written from the app's calls: the user that WebEngage.get().user() returns. The profile
// is kept in memory, where a test can read it.
package com.webengage.sdk.android

import java.util.concurrent.ConcurrentHashMap

class User internal constructor() {

    /** The id of the logged-in user, null when nobody is logged in. */
    @Volatile
    var userId: String? = null
        private set

    @Volatile
    var hashedPhoneNumber: String? = null
        private set

    private val channelOptIns = ConcurrentHashMap<Channel, Boolean>()

    /** The opt-in flag last set for each channel. */
    val optIns: Map<Channel, Boolean> get() = channelOptIns

    fun login(userId: String) {
        this.userId = userId
    }

    /** Detaches the logged-in user; the attributes set on that user go with it. */
    fun logout() {
        userId = null
        hashedPhoneNumber = null
    }

    fun setHashedPhoneNumber(hashedPhoneNumber: String) {
        this.hashedPhoneNumber = hashedPhoneNumber
    }

    fun setOptIn(channel: Channel, optIn: Boolean) {
        channelOptIns[channel] = optIn
    }
}
