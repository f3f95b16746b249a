/*
 * Registers the referral screen in a Compose navigation graph and gives callers a way to open it.
 * navigateToReferral pushes the "Referral" route, and referralScreen maps both that route and a
 * deep link to ReferralRoute, which receives the caller's callbacks.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.ReferralRoute

internal const val REFERRAL_ROUTE = "Referral"

fun NavController.navigateToReferral() {
    // launchSingleTop stops a duplicate entry when Referral is already on top.
    navigate(REFERRAL_ROUTE) {
        launchSingleTop = true
        // Inclusive popUpTo removes an existing Referral entry before the new one is pushed.
        popUpTo(REFERRAL_ROUTE) {
            inclusive = true
        }
    }
}

fun NavGraphBuilder.referralScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToPrizeScreen: () -> Unit,
    onNavigateTo: (route: String) -> Unit,
    onNavigateToWebView: (url: String, title: String?) -> Unit,
) {
    composable(
        route = REFERRAL_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // Opening a URI that matches this pattern lands on this destination.
                uriPattern = "https://app.sample-host.example/referral/"
            }
        )
    ) {
        // Each callback is passed through unchanged, so the caller's graph decides where each
        // navigation leads.
        ReferralRoute(
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            onNavigateToPrizeScreen = onNavigateToPrizeScreen,
            onNavigateTo = onNavigateTo,
            onNavigateToWebView = onNavigateToWebView
        )
    }
}
