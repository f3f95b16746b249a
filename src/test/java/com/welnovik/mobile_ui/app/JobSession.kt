package com.welnovik.mobile_ui.app

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import com.welnovik.core.appAuth.AuthStateManager
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource

/**
 * [AppSession] for the job tests, several to a run: each starts signed out, as the first does. AuthStateManager keeps
 * its one instance (with the last test's tokens) in a static field that outlives a test's app, so the next app would
 * skip the login screen that [signIn] waits for. Also waits for what the stand-in's answers bring to the screen.
 */
abstract class JobSession : AppSession() {

    @get:Rule(order = Int.MIN_VALUE)
    val signedOut = object : ExternalResource() {
        override fun before() = forgetAuthState()
        override fun after() = forgetAuthState()
    }

    private fun forgetAuthState() {
        AuthStateManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    fun string(id: Int, vararg args: Any): String = compose.activity.getString(id, *args)

    /**
     * Lets the app run on until [text] is on the screen. The stand-in answers on the network's threads in real time,
     * and some screens take seconds of the app's clock to move on, so this gives up only when both have run out.
     */
    fun waitFor(text: String, substring: Boolean = true) {
        val realDeadline = System.currentTimeMillis() + 20_000
        var appMillis = 0L
        while (!has(text, substring)) {
            assertTrue("'$text' is not on the screen", System.currentTimeMillis() < realDeadline || appMillis < 30_000)
            settle(200)
            appMillis += 200
            Thread.sleep(20)
        }
    }

    /** Taps the [index]th node showing [text], scrolled into view where it sits in a scrolling list. */
    fun tap(text: String, index: Int = 0) {
        val node = compose.onAllNodes(hasText(text), useUnmergedTree = true)[index]
        runCatching { node.performScrollTo() }
        node.performClick()
        settle()
    }

    fun tickRules() {
        compose.onNode(isToggleable()).performClick()
        settle(1_000)
    }

    fun retype(text: String, field: Int = 0) {
        compose.onAllNodes(hasSetTextAction())[field].performTextClearance()
        type(text, field)
    }
}
