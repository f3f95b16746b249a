/*
 * Registers the sell-fund destination in a navigation graph and provides a helper that navigates
 * to it. The destination reads fundId from the route's query argument. It takes the fund detail
 * from the previous back stack entry's SavedStateHandle under the FUND_DETAIL key, so the calling
 * screen must store it there before navigating. All callbacks are passed straight through to
 * SellFundRoute.
 */
package com.welnovik.mobile_ui.fund.sellFund.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.fund.sellFund.screen.SellFundRoute

/**
 * Pattern with a single query argument; navigateToSellFund builds a concrete route of this shape,
 * and FUND_ID names the placeholder read back below.
 */
const val SELL_FUND_ROUTE = "SellFund?fundId={fundId}"
const val FUND_DETAIL = "fundDetail"
const val FUND_ID = "fundId"

fun NavController.navigateToSellFund(fundId: String) {
    // For example, fundId "A12" produces "SellFund?fundId=A12", which matches SELL_FUND_ROUTE.
    this.navigate("SellFund?fundId=$fundId")
}

fun NavGraphBuilder.sellFundScreen(
    navController: NavController,
    onBack: () -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onNavigateToDestinationAccountScreen: (FundDetailUiModel, String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(route = SELL_FUND_ROUTE) { navBackStackEntry ->
            val fundId = navBackStackEntry.arguments?.getString(FUND_ID)
            // Null when there is no previous entry or nothing was saved under FUND_DETAIL;
            // SellFundRoute then receives a null fundDetail.
            val fundFromPreviousScreen = navController.previousBackStackEntry
                ?.savedStateHandle
                ?.get<FundDetailUiModel>(FUND_DETAIL)

            SellFundRoute(
                fundId = fundId,
                fundDetail = fundFromPreviousScreen,
                onBack = onBack,
                onNavigateToWebView = onNavigateToWebView,
                onNavigateToDestinationAccountScreen = onNavigateToDestinationAccountScreen,
                onNavigateToLogin = onNavigateToLogin,
                onDisplayMessage = onDisplayMessage
            )
        }
}
