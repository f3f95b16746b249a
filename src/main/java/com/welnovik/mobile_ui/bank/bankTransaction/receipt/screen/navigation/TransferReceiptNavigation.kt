/*
 * Registers the transfer receipt destination in the navigation graph and adds a NavController
 * extension that opens it. The destination passes the given BankAccountViewModel and callbacks
 * unchanged to BankTransactionReceiptRoute, and the route takes no arguments.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen.BankTransactionReceiptRoute
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel

/**
 * Both navigateToTransferReceiptScreen and the composable destination use this string, so one
 * change here keeps them matched.
 */
internal const val TRANSFER_RECEIPT_ROUTE = "TransferReceipt"

internal fun NavController.navigateToTransferReceiptScreen() =
    navigate(route = TRANSFER_RECEIPT_ROUTE)

internal fun NavGraphBuilder.bankTransactionReceiptScreen(
    bankAccountViewModel: BankAccountViewModel,
    onRelaunchHome: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(TRANSFER_RECEIPT_ROUTE) {
        BankTransactionReceiptRoute(
            bankAccountViewModel = bankAccountViewModel,
            onRelaunchHome = onRelaunchHome,
            onCopyToClipboard = onCopyToClipboard,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
