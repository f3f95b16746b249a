package com.welnovik.mobile_ui.app

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.welnovik.core.appAuth.AuthStateManager
import com.welnovik.core.dataStore.DataStoreManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * An [AppSession] that need not be the JVM's first: AuthStateManager and the app's DataStore are process singletons,
 * which outlive a test in Robolectric's sandbox, so each run starts and ends signed out with an empty store (a later
 * session would open on HOME and [signIn] would wait in vain). [until] and [await] wait for what the app does on
 * other threads (a backend answer, a prompt) while the main looper runs.
 */
abstract class FreshAppSession : AppSession() {

    @get:Rule(order = -2)
    val signedOut = object : ExternalResource() {
        override fun before() = signOut()
        override fun after() = signOut()

        private fun signOut() {
            val context = ApplicationProvider.getApplicationContext<Context>()
            AuthStateManager.getInstance(context).replace(AuthState())
            runBlocking { DataStoreManager(context).removeAllValues() }
        }
    }

    fun until(condition: () -> Boolean) = compose.waitUntil(10_000) {
        compose.waitForIdle()
        condition()
    }

    /**
     * Signs in, then closes the referral sheet that the home opens on a first visit, so that taps
     * reach the home behind it.
     */
    fun signInToHome() {
        signIn()
        val sheet = SemanticsMatcher.keyIsDefined(SemanticsActions.Dismiss)
        runCatching { compose.waitUntil(5_000) { idle(); compose.onAllNodes(sheet).fetchSemanticsNodes().isNotEmpty() } }
        compose.onAllNodes(sheet).fetchSemanticsNodes().firstOrNull()?.let {
            compose.onAllNodes(sheet)[0].performSemanticsAction(SemanticsActions.Dismiss)
        }
        idle()
    }

    /**
     * Lets the main looper's delayed work run for [ms] (view models' delays and debounces, which the
     * Compose clock that [settle] moves does not reach), then settles.
     */
    fun idle(ms: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        settle(ms)
    }

    /** Waits until [condition] holds while the app's calls, delays and frames run. */
    fun await(condition: () -> Boolean) = compose.waitUntil(20_000) {
        idle()
        condition()
    }

    /** Waits for the app to hand a link to the browser (an IPG landing page) and returns it. */
    fun openedLink(): String? {
        var link: String? = null
        await {
            link = generateSequence { shadowOf(compose.activity).nextStartedActivity }
                .firstOrNull { it.action == Intent.ACTION_VIEW }?.dataString
            link != null
        }
        return link
    }
}
