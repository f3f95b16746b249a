/*
 * Registers the Transactions destination with an optional fundId query argument and reads it back
 * for TransactionsRoute, while navigateToTransactions builds the matching route string.
 */
package com.welnovik.mobile_ui.fund.transation.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.fund.transation.screen.TransactionsRoute

const val TRANSACTIONS_ROUTE = "Transactions?fundId={fundId}"

/**
 * A null fundId is written into the route as the text "null", not left out.
 */
fun NavController.navigateToTransactions(fundId: String?) =
    this.navigate("Transactions?fundId=$fundId")

fun NavGraphBuilder.transactionsScreen(
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(route = TRANSACTIONS_ROUTE) {
        TransactionsRoute(fundId = it.arguments?.getString("fundId"), onBack = onBack)
    }
}
