/*
 * Sets up the app's Compose UI and its background work when the activity is created. Hilt fills
 * the four injected fields, then the periodic task helper is registered, handed to composables
 * through a composition local, and shut down in onDestroy. After content is set, the launch
 * intent's "navigate" extra and a fixed version string are stored through use cases in coroutines
 * scoped to the activity lifecycle.
 */
package com.welnovik.mobile_ui.app

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.lifecycleScope
import com.welnovik.core.connectivity.NetworkMonitor
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.domain.usecase.core.storage.StoreAppVersionUseCase
import com.welnovik.domain.usecase.core.storage.StoreDeeplinkRouteUseCase
import com.welnovik.mobile_ui.common.taskmanager.PeriodicTaskHelper
import com.welnovik.mobile_ui.common.taskmanager.di.LocalPeriodicTaskHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var periodicTaskHelper: PeriodicTaskHelper

    @Inject
    lateinit var storeAppVersionUseCase: StoreAppVersionUseCase

    @Inject
    lateinit var storeDeeplinkRouteUseCase: StoreDeeplinkRouteUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // The generated Hilt base injects the lateinit fields during this call, so none of them
        // may be read before it.
        super.onCreate(savedInstanceState)

        // Register the periodic Firebase token refresh task
        periodicTaskHelper.registerRefreshFirebaseTokenTask()

        setContent {
            // Every composable below lays out right-to-left whatever the device locale, and can
            // reach the same helper instance through LocalPeriodicTaskHelper.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                LocalPeriodicTaskHelper provides periodicTaskHelper

            ) {
                WelnovikTheme {
                    WelnovikApp(networkMonitor = networkMonitor)
                }
            }
        }

        storeDeeplinkRoute(intent)
        storeAppVersion()
    }

    private fun storeAppVersion() {
        lifecycleScope.launch {
            storeAppVersionUseCase("2.8.6-01")
        }
    }

    /**
     * Nothing is stored when the intent is null, has no extras, or its extras lack a string under
     * "navigate".
     */
    private fun storeDeeplinkRoute(intent: Intent?) {
        if (intent?.extras != null) {
            lifecycleScope.launch {
                intent.extras?.getString("navigate")?.let {
                    storeDeeplinkRouteUseCase(it)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clean up when the activity is destroyed
        periodicTaskHelper.shutdown()
    }
}
