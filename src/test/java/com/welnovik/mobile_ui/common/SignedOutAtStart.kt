package com.welnovik.mobile_ui.common

import com.welnovik.core.appAuth.AuthStateManager
import org.junit.rules.ExternalResource

/**
 * AuthStateManager keeps its one instance in a static, which outlives a test in the same JVM (a process does not):
 * as an outer rule of an AppSession test (`@get:Rule(order = -2)`) it lets the app start signed out, as a new
 * process does, and leaves no signed-in state to the tests that follow.
 */
class SignedOutAtStart : ExternalResource() {
    override fun before() = reset()

    override fun after() = reset()

    private fun reset() {
        AuthStateManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
