/*
 * Registers the transaction detail destination and a helper to open it. The destination takes no
 * route arguments; it reads a BankTransactionItemUiModel that the calling screen stored under
 * BANK_TRANSACTION_DETAIL in its own savedStateHandle, then passes it with the callbacks to
 * BankTransactionDetailRoute.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.history.historyDetail.screen.BankTransactionDetailRoute

/**
 * This is the saved state key, not a route.
 */
const val BANK_TRANSACTION_DETAIL = "detail"
const val BANK_TRANSACTION_DETAIL_ROUTE = "BankTransactionDetail"

/**
 * The transaction must be stored in the current entry's savedStateHandle before this call, because
 * after navigating that entry becomes the previous one.
 */
fun NavController.navigateToBankTransactionDetail() {
    navigate(route = BANK_TRANSACTION_DETAIL_ROUTE)
}

fun NavGraphBuilder.bankTransactionDetailScreen(
    navController: NavController,
    onBack:()-> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(route = BANK_TRANSACTION_DETAIL_ROUTE) {
        // The transaction is handed over by the previous screen through its saved state
        val transaction =
            navController.previousBackStackEntry?.savedStateHandle?.get<BankTransactionItemUiModel>(
                BANK_TRANSACTION_DETAIL
            )
        // transaction is null if nothing was stored or there is no previous entry.
        BankTransactionDetailRoute(
            transaction = transaction,
            onBack = onBack,
            onDisplayMessage = onDisplayMessage
        )
    }
}
