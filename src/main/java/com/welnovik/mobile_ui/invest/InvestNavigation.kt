/*
 * Registers the invest screen as a navigation destination and gives callers a way to open it. The
 * destination can be reached by INVEST_ROUTE and by the deep link pattern. Every callback passed
 * to investScreen goes to InvestScreen unchanged, so the host graph decides where each navigation
 * leads.
 */
package com.welnovik.mobile_ui.invest

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage

const val INVEST_ROUTE = "INVESTMENT"

private const val INVEST_DEEP_LINK = "https://app.sample.example/investment"

/**
 * Navigates by the same route string the destination is registered under, so a change to
 * INVEST_ROUTE applies to both sides.
 */
fun NavController.navigateToInvestScreen() {
    navigate(INVEST_ROUTE)
}

fun NavGraphBuilder.investScreen(
    navigateToFunds: () -> Unit,
    navigateToFundDetails: (String) -> Unit,
    navigateToPmaScreen: () -> Unit,
    navigateToPmaPlanDetails: (String) -> Unit,
    navigateToRoute: (route: String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
    onVideoPlay: (url: String) -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) = composable(
    INVEST_ROUTE,
    deepLinks = listOf(navDeepLink { uriPattern = INVEST_DEEP_LINK }),
) {
    InvestScreen(
        navigateToFunds = navigateToFunds,
        navigateToFundDetails = navigateToFundDetails,
        navigateToPmaScreen = navigateToPmaScreen,
        navigateToPmaPlanDetails = navigateToPmaPlanDetails,
        navigateToRoute = navigateToRoute,
        navigateWithWebView = navigateWithWebView,
        onVideoPlay = onVideoPlay,
        displayMessage = displayMessage,
    )
}
