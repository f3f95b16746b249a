/*
 * Registers the splash destination in a navigation graph under SPLASH_ROUTE and hands the four
 * navigation and message callbacks unchanged to SplashRoute, which decides when each one fires.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.onBoarding.splash.screen.SplashRoute

/**
 * This string is the key the composable destination is registered under, so navigating to the
 * splash screen needs the same value.
 */
const val SPLASH_ROUTE = "Splash"

fun NavGraphBuilder.splashScreen(
    onNavigateToMain: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onReplaceWithLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(SPLASH_ROUTE) {
        SplashRoute(
            onNavigateToMain = onNavigateToMain,
            onNavigateToLogin = onNavigateToLogin,
            onReplaceWithLogin = onReplaceWithLogin,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
