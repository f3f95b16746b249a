/*
 * Registers the bank activation result destination and navigates to it. A status string travels as
 * a query argument, either from navigateToBankActivationResult or from the declared deep link, and
 * is handed to BankActivationResultRoute.
 */
package com.welnovik.mobile_ui.bank.bankActivationResult.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.mobile_ui.bank.bankActivationResult.BankActivationResultRoute

const val STATUS = "status"
/**
 * Must keep the same shape as the string built in navigateToBankActivationResult, or that
 * navigation won't match this destination.
 */
const val BANK_ACTIVATION_RESULT_ROUTE = "BankActivationResult?status={$STATUS}"

fun NavController.navigateToBankActivationResult(
    status: String,
) {
    // For example, status "active" yields the route "BankActivationResult?status=active".
    navigate("BankActivationResult?$STATUS=$status")
}

fun NavGraphBuilder.bankActivationResult(
    onBack: () -> Unit,
    onRelaunchToMain: () -> Unit,
) {
    composable(
        route = BANK_ACTIVATION_RESULT_ROUTE,
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.company.example/bank_activation_result/?status={status}" },
        ),
    ) {
        // Status comes from the back stack entry's arguments, so it is null when there is no
        // arguments bundle or it lacks the key.
        BankActivationResultRoute(
            onBack,
            onRelaunchToMain,
            it.arguments?.getString(STATUS)
        )
    }
}
