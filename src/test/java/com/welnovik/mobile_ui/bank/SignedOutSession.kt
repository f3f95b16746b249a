package com.welnovik.mobile_ui.bank

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.welnovik.core.appAuth.AuthStateManager
import com.welnovik.mobile_ui.app.AppSession
import org.junit.Rule
import org.junit.rules.ExternalResource

/**
 * [AppSession] that starts and leaves each test signed out, as a fresh install is: AuthStateManager keeps its one
 * instance, and with it the signed-in state, in a static field that outlives a test, so a second test in the same
 * JVM would open on HOME and [signIn] would wait for a login screen that never comes. (Wanted in AppSession.)
 */
abstract class SignedOutSession : AppSession() {

    @get:Rule(order = -2)
    val signedOut = object : ExternalResource() {
        override fun before() = forget()
        override fun after() = forget()
        private fun forget() = AuthStateManager::class.java.getDeclaredField("instance")
            .run { isAccessible = true; set(null, null) }
    }

    /**
     * Waits, up to about 10 s, for [condition]: the stand-in answers on its own threads, and the app takes an
     * answer in on its main looper, which only [settle] runs.
     */
    fun awaitThat(condition: () -> Boolean) {
        repeat(50) {
            if (condition()) return
            Thread.sleep(100)
            settle(200)
        }
        check(condition()) { "still not so after 10 s; route ${route()}" }
    }

    fun await(text: String) = awaitThat { has(text) }

    fun awaitRoute(route: String) = awaitThat { route() == route }

    /** Scrolls the [text] into view first, as the user does with a control below the fold, then taps it. */
    fun tap(text: String) {
        compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].performScrollTo().performClick()
        settle()
    }
}
