/*
 * Registers the bank onboarding destination in a Compose navigation graph under one fixed route
 * string, and gives NavController a shortcut to open it. The graph builder takes every callback
 * from the caller and passes each one unchanged to BankOnboardingRoute, so whoever builds the
 * graph decides all navigation and messaging.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.BankOnboardingRoute

/**
 * The navigate call and the composable registration both use this constant, so changing it keeps
 * the two in step.
 */
const val BANK_ONBOARDING_ROUTE = "BankOnboarding"

fun NavController.navigateToBankOnboarding() {
    navigate(BANK_ONBOARDING_ROUTE)
}

fun NavGraphBuilder.bankOnboardingScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage)-> Unit,
    onNavigateToVideo: (VideoStreamUrl: String)-> Unit,
    onNavigateToRoute: (stepKey: String)-> Unit,
    onDialPhoneNumber: (number: String)-> Unit,
    onNavigateToFundDetail: (fundId: String)-> Unit,
    onNavigateToFastInvestScreen: (ppgcUid: String) -> Unit,
    onNavigateToWebView: (path:String, htmlContent: String?) -> Unit,
    onNavigateToActivation: () -> Unit,
) {
    // The route declares no arguments, so the screen receives nothing through the back stack
    // entry.
    composable(route = BANK_ONBOARDING_ROUTE) {
        BankOnboardingRoute(
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            onNavigateToVideo = onNavigateToVideo,
            onNavigateToRoute = onNavigateToRoute,
            onDialPhoneNumber = onDialPhoneNumber,
            onNavigateToFundDetail = onNavigateToFundDetail,
            onNavigateToWebView = onNavigateToWebView,
            onNavigateToActivation = onNavigateToActivation,
            onNavigateToFastInvestScreen = onNavigateToFastInvestScreen,
        )
    }
}
