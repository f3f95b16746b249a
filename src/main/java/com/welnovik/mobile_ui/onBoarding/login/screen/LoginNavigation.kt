/*
 * Defines the Login route, whose query carries a sign-out flag, navigates to it, and registers the
 * destination that parses the flag back and passes it to LoginScreen and to onBack.
 */
package com.welnovik.mobile_ui.onBoarding.login.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage

const val IS_LAUNCHED_AFTER_SIGN_OUT = "isLaunchedAfterSignOut"
/**
 * Pattern with a placeholder for registration; getLoginRoute fills it, e.g. getLoginRoute(true)
 * gives Login?isLaunchedAfterSignOut=true.
 */
const val LOGIN_ROUTE = "Login?$IS_LAUNCHED_AFTER_SIGN_OUT={$IS_LAUNCHED_AFTER_SIGN_OUT}"

fun getLoginRoute(isAfterSignOut: Boolean) =
    "Login?$IS_LAUNCHED_AFTER_SIGN_OUT=$isAfterSignOut"


fun NavController.navigateToLogin(
    isAfterSignOut: Boolean = false,
    navOptions: NavOptions? = null
) {
    this.navigate(
        getLoginRoute(isAfterSignOut),
        navOptions
    )
}

fun NavGraphBuilder.loginScreen(
    onBack: (Boolean) -> Unit,
    navigateToBioConfigScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {

    composable(
        route = LOGIN_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // A link matching this pattern, with state, session_state, iss and code, also
                // opens the Login destination.
                uriPattern =
                    "sampleapp://splash?state={state}&session_state={session_state}&iss={iss}&code={code}"
            },
        )
    ) { backStackEntry ->
        val isLaunchedAfterSignOut =
            backStackEntry.arguments?.getString(IS_LAUNCHED_AFTER_SIGN_OUT) == "true"
        // The flag is true only when the argument string equals "true"; a missing argument yields
        // false.
        LoginScreen(
            onBack = { onBack(isLaunchedAfterSignOut) },
            navigateToBioConfigScreen = navigateToBioConfigScreen,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            isLaunchedAfterSignOut = isLaunchedAfterSignOut
        )
    }
}
