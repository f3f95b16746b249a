/*
 * Adds the transfer amount destination to the navigation graph. transferMoneyScreen registers a
 * route with an optional type query argument and passes that value, the shared view model and the
 * callbacks to TransferAmountRoute.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.TransferAmountRoute
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel

/**
 * The query form keeps type optional, so both TransferAmount and TransferAmount?type=value open
 * this destination.
 */
const val TRANSFER_AMOUNT_ROUTE = "TransferAmount?type={type}"
const val TRANSFER_AMOUNT_TYPE = "type"

fun NavController.navigateToTransferAmountScreen() {
    navigate(
        route = "TransferAmount"
    )
}

internal fun NavGraphBuilder.transferMoneyScreen(
    bankAccountViewModel: BankAccountViewModel,
    onBack: () -> Unit,
    onNavigateToSelectDestinationAccount: () -> Unit,
    onNavigateToBank: () -> Unit
) {
    composable(
        route = TRANSFER_AMOUNT_ROUTE,
    ) { backStackEntry ->
        val type = backStackEntry.arguments?.getString(TRANSFER_AMOUNT_TYPE)

        TransferAmountRoute(
            bankAccountViewModel = bankAccountViewModel,
            type = type,
            onNavigateToBank = onNavigateToBank,
            onBack = onBack,
            onNavigateToSelectDestinationAccount = onNavigateToSelectDestinationAccount
        )
    }
}
