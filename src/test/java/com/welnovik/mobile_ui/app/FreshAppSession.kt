package com.welnovik.mobile_ui.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welnovik.core.appAuth.AuthStateManager
import com.welnovik.core.dataStore.DataStoreManager
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import org.junit.Rule
import org.junit.rules.ExternalResource

/**
 * An [AppSession] that need not be the JVM's first: AuthStateManager and the app's DataStore are process singletons,
 * which outlive a test in Robolectric's sandbox, so each run starts and ends signed out with an empty store (a later
 * session would open on HOME and [signIn] would wait in vain). [until] waits for what the app does on other threads
 * (a backend answer, a prompt) while the main looper runs.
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
}
