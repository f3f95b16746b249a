/*
 * Registers the fund revenue-share history screen in a navigation graph and navigates to it,
 * passing the fund ID as an optional fundId query argument.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.mobile_ui.fund.divideRevenue.screen.DivideRevenueHistoryRoute

const val FUND_ID = "fundId"
const val FUND_DIVIDE_REVENUE_HISTORY_ROUTE = "divideRevenueHistory?fundId={$FUND_ID}"

/**
 * Fills the route's query placeholder, so fundId 42 gives divideRevenueHistory?fundId=42.
 */
fun NavController.navigateToDivideRevenueHistoryScreen(fundId: String) =
    navigate("divideRevenueHistory?$FUND_ID=$fundId")


fun NavGraphBuilder.divideRevenueHistoryScreen(onBack: () -> Unit) {
    composable(FUND_DIVIDE_REVENUE_HISTORY_ROUTE) {
        DivideRevenueHistoryRoute(
            onBack = onBack
        )
    }
}
