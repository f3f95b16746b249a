/*
 * Registers the fund turnover destination in a navigation graph and navigates to it, passing the
 * fund id as a query argument in the route.
 */
package com.welnovik.mobile_ui.fund.turnover.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.mobile_ui.fund.turnover.screen.FundTurnoverRoute

public const val FUND_ID: String = "fundId"

/**
 * The placeholder name must match FUND_ID, because that key reads the value back from the back
 * stack entry.
 */
public const val FUND_CERTIFICATE_ROUTE: String = "fundTurnover?fundId={fundId}"

public fun NavController.navigateToFundTurnover(fundId: String): Unit {
  navigate(route = "fundTurnover?fundId=${fundId}")
}

public fun NavGraphBuilder.fundTurnoverScreen(onBack: () -> Unit): Unit {
  composable(route = FUND_CERTIFICATE_ROUTE) { backStackEntry ->
    val fundtId = backStackEntry.arguments?.getString(FUND_ID)
    FundTurnoverRoute(fundId = fundtId, onBack = onBack)
  }
}
