/*
 * Registers the fast-invest destination under a route with a fundId query argument, and adds a
 * NavController extension that navigates to it. The destination reads fundId back from its
 * back-stack entry and hands it to FastInvestRoute with the caller's callbacks.
 */
package com.welnovik.mobile_ui.bank.fastInvest.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.fastInvest.screen.FastInvestRoute

internal const val FUND_ID = "fundId"
internal const val FAST_INVEST_ROUTE = "FastInvest?fundId={fundId}"

fun NavController.navigateToFastInvest(fundId: String) {
    // Fills in the route template, so fundId 42 gives FastInvest?fundId=42.
    this.navigate("FastInvest?fundId=$fundId")
}

fun NavGraphBuilder.fastInvestScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(
        route = FAST_INVEST_ROUTE,
    ) { backStackEntry ->
        val fundId = backStackEntry.arguments?.getString(FUND_ID)
        FastInvestRoute(
            fundId = fundId,
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
