/*
 * Registers the fund-and-bank history screen and navigates to it, carrying the fund id as an
 * optional query argument.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.mobile_ui.bank.fundAndBankHistory.screen.FundAndBankHistoryRoute

// کلید Route سکرین لیست تراکنش‌های صندوق و بانک
const val FUND_AND_BANK_HISTORY_ROUTE = "fundAndBankHistory?fundId={fundId}"

/**
 * Must equal the placeholder name in the route pattern, because the view model reads the argument
 * by this key.
 */
const val FUND_ID = "fundId"

fun NavController.navigateToFundAndBankHistory(fundId: String) {
    navigate("fundAndBankHistory?fundId=$fundId")
}

fun NavGraphBuilder.fundAndBankHistoryScreen(
    onBack: () -> Unit
) {
    composable(
        route = FUND_AND_BANK_HISTORY_ROUTE,
    ) {
        FundAndBankHistoryRoute(onBack = onBack)
    }
}
