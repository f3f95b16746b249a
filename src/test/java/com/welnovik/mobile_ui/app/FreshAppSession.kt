package com.welnovik.mobile_ui.app

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import com.welnovik.core.appAuth.AuthStateManager
import java.time.Duration
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * [AppSession] for the job tests that run after another app test in the same JVM: the AuthStateManager
 * kept in a static field by the earlier test (with that test's context and tokens) is dropped before
 * the app starts, as a new process would start, so the app opens on the login screen again.
 */
abstract class FreshAppSession : AppSession() {

    @get:Rule(order = -2)
    val freshAuthState = object : ExternalResource() {
        override fun before() {
            AuthStateManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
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
