/*
 * Registers the regulation list destination in a navigation graph under one fixed route. Its back
 * and web view callbacks are passed unchanged to RegulationsRoute.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.screen

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * navigateToRegulations and regulationsScreen both use this value, so navigation only reaches the
 * screen while the two match.
 */
const val REGULATIONS_ROUTE = "RegulationList"

fun NavController.navigateToRegulations() {
    navigate(REGULATIONS_ROUTE)
}

fun NavGraphBuilder.regulationsScreen(
    onBack: () -> Unit,
    onNavigateToWebView: (String, String) -> Unit
) {
    composable(
        route = REGULATIONS_ROUTE
    ) {
        RegulationsRoute(
            onBack = onBack,
            onNavigateToWebView = onNavigateToWebView
        )
    }
}
