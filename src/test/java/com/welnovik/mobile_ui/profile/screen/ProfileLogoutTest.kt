package com.welnovik.mobile_ui.profile.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.welnovik.app.R
import com.welnovik.core.appAuth.AuthStateManager
import com.welnovik.mobile_ui.app.AppSession
import com.welnovik.mobile_ui.onBoarding.login.screen.IS_LAUNCHED_AFTER_SIGN_OUT
import com.welnovik.mobile_ui.profile.screen.navigation.PROFILE_SCREEN_ROUTE
import net.openid.appauth.EndSessionRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * P3: exit ends the SSO session, clears the tokens and relaunches the login screen in after-sign-out mode; a sign-in
 * after it starts a fresh authorization.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileLogoutTest : AppSession() {
    @Test
    fun exitEndsTheSessionAndReturnsToLogin() {
        signIn()
        val first = AuthStateManager.getInstance(compose.activity).current.lastAuthorizationResponse!!.request
        open(PROFILE_SCREEN_ROUTE)
        // The button's own click: the banner above it comes in with the profile's answers and its image, and can move
        // the button away from where a tap would land.
        compose.onNode(hasText(compose.activity.getString(R.string.exit_account)) and hasClickAction())
            .performSemanticsAction(SemanticsActions.OnClick)
        settle()

        // The browser's part: the end-session request goes to the stand-in SSO, whose redirect returns to the app.
        val activity = shadowOf(compose.activity)
        val started = activity.nextStartedActivityForResult
        val request = EndSessionRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        assertEquals(backend.endSessionUrl, request.configuration.endSessionEndpoint.toString())
        val redirect = backend.endSession(request.toUri().toString())
        // The logout goes on after the caches are cleared on the IO dispatcher; the v1 compose test rule resumes
        // rememberCoroutineScope's coroutines on that thread (the app resumes them on main), so for the rest of the
        // test the lifecycle's main-thread check accepts any thread, as InstantTaskExecutorRule does.
        ArchTaskExecutor.getInstance().setDelegate(AnyThreadIsMain)
        try {
            compose.runOnUiThread {
                activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(redirect)))
            }
            await { route().orEmpty().startsWith("Login") }
            settle()

            assertFalse(AuthStateManager.getInstance(compose.activity).current.isAuthorized)
            assertEquals("true", nav().currentBackStackEntry?.arguments?.getString(IS_LAUNCHED_AFTER_SIGN_OUT))

            // Signing in again asks the SSO with a new state, nonce and PKCE verifier, and gets in again.
            signIn()
            val second = AuthStateManager.getInstance(compose.activity).current.lastAuthorizationResponse!!.request
            assertTrue(AuthStateManager.getInstance(compose.activity).current.isAuthorized)
            assertNotEquals(first.state, second.state)
            assertNotEquals(first.nonce, second.nonce)
            assertNotEquals(first.codeVerifier, second.codeVerifier)
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }

    private object AnyThreadIsMain : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()

        override fun postToMainThread(runnable: Runnable) = runnable.run()

        override fun isMainThread() = true
    }
}
