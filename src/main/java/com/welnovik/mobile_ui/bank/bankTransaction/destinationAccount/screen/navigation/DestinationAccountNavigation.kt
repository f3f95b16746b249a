/*
 * Registers the destination-account screen in a navigation graph and gives NavController a helper
 * that opens it by the same route. The shared view model and every callback pass unchanged to
 * DestinationAccountRoute.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen.DestinationAccountRoute
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel

/**
 * One constant serves both registration and navigation, so the two always match; the route takes
 * no arguments.
 */
const val DESTINATION_ACCOUNT_ROUTE = "DestinationAccount"

fun NavController.navigateToSelectDestinationAccount() {
    this.navigate(DESTINATION_ACCOUNT_ROUTE)
}

/**
 * The caller's BankAccountViewModel instance is handed in rather than created here, so the screen
 * works on that same object.
 */
fun NavGraphBuilder.selectDestinationAccountScreen(
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onNavigateToTransferConfirmationScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(route = DESTINATION_ACCOUNT_ROUTE) {
        DestinationAccountRoute(
            bankAccountViewModel = bankAccountViewModel,
            onBack = onBack,
            onNavigateToTransferConfirmationScreen = onNavigateToTransferConfirmationScreen,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage
        )
    }
}
