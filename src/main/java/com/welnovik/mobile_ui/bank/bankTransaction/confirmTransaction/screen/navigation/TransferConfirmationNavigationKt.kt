/*
 * Registers the transfer-confirmation destination under one fixed string route, and gives a
 * NavController extension that opens it. The graph builder passes the shared BankAccountViewModel
 * and the back, receipt, login and snackbar callbacks straight into TransferConfirmationRoute, so
 * both functions must use the same route constant.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen.TransferConfirmationRoute
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel

/**
 * The route carries no arguments; the view model reaches the screen through the builder parameter
 * instead.
 */
const val TRANSFER_CONFIRMATION_ROUTE = "TransferConfirmation"

fun NavController.transferConfirmationScreen() {
    // Pushes a new back-stack entry on each call, so calling it twice stacks two confirmation
    // screens.
    navigate(TRANSFER_CONFIRMATION_ROUTE)
}

fun NavGraphBuilder.transferConfirmationScreen(
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onNavigateToTransferReceiptScreen: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(route = TRANSFER_CONFIRMATION_ROUTE) {
        TransferConfirmationRoute(
            bankAccountViewModel = bankAccountViewModel,
            onBack = onBack,
            onNavigateToTransferReceiptScreen = onNavigateToTransferReceiptScreen,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
