/*
 * Defines how the bank transaction history screen is reached. A route pattern carries the account
 * UUID as a query argument, and a NavController extension fills that argument in to navigate
 * there. A NavGraphBuilder extension registers the destination, reads the argument back and hands
 * it, with the caller's callbacks, to BankTransactionHistoryRoute.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.history.historyList.screen.BankTransactionHistoryRoute

const val ACCOUNT_UUID = "account_uuid"
/**
 * The {account_uuid} placeholder is matched against the query string, so the key must be the same
 * as ACCOUNT_UUID.
 */
const val BANK_TRANSACTION_HISTORY_ROUTE = "BankTransactionHistory?$ACCOUNT_UUID={$ACCOUNT_UUID}"

fun NavController.onNavigateToBankTransactionHistoryScreen(
    accountUuid: String
) {
    // The literal key here has to stay in step with ACCOUNT_UUID, or the destination reads no
    // argument.
    navigate("BankTransactionHistory?account_uuid=$accountUuid")
}

fun NavGraphBuilder.bankTransactionHistoryScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToBankTransactionDetail: (BankTransactionItemUiModel) -> Unit
) {
    composable(route = BANK_TRANSACTION_HISTORY_ROUTE,
    ) {
        // This is null when the entry has no arguments bundle or no value under the key, and the
        // route receives that null as it is.
        val accountUuid = it.arguments?.getString(ACCOUNT_UUID)

        BankTransactionHistoryRoute(
            accountUUID = accountUuid,
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            onNavigateToBankTransactionDetail = onNavigateToBankTransactionDetail,
        )
    }
}
