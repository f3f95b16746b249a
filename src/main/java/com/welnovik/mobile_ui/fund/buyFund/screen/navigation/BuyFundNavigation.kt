/*
 * Registers the buy-fund screen under a route that carries fundId as a query argument. It also
 * adds a NavController helper that fills that argument in. The destination reads fundId back from
 * the back stack entry and passes it with every callback to BuyFundRoute.
 */
package com.welnovik.mobile_ui.fund.buyFund.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundBankAccountItemUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.fund.buyFund.screen.BuyFundRoute

/**
 * The {fundId} placeholder is the argument name that buyFundScreen reads back from the entry's
 * arguments.
 */
const val BUY_FUND_ROUTE = "BuyFund?fundId={fundId}"

fun NavController.navigateToBuyFundScreen(fundId: String) {
    // The id goes into the route unencoded, so "42" becomes "BuyFund?fundId=42".
    navigate("BuyFund?fundId=$fundId")
}

fun NavGraphBuilder.buyFundScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToPaymentMethod: (String, String, PaymentMethodInfoUiModel?, List<FundBankAccountItemUiModel>) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(
        route = BUY_FUND_ROUTE,
    ) { navBackStackEntry ->
        val fundId = navBackStackEntry.arguments?.getString("fundId")
        BuyFundRoute(
            fundId = fundId,
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onNavigateToPaymentMethod = onNavigateToPaymentMethod,
            onNavigateToWebView = onNavigateToWebView,
            onDisplayMessage = onDisplayMessage
        )
    }
}
