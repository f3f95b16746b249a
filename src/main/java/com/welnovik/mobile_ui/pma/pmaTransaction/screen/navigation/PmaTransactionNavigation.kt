/*
 * Registers the transaction screen as a navigation destination and offers a helper that navigates
 * to it with the pma id as a query argument. The destination reads that argument back and hands it
 * to PmaTransactionRoute.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.pma.pmaTransaction.screen.PmaTransactionRoute

internal const val PMA_ID = "pmaId"

internal const val PMA_TRANSACTION_ROUTE = "PmaTransaction?pmaId={$PMA_ID}"

fun NavController.navigateToPmaTransaction(pmaId: String) {
    // Fills the same query key that PMA_TRANSACTION_ROUTE declares, so the id arrives under
    // PMA_ID.
    navigate("PmaTransaction?pmaId=$pmaId")
}


fun NavGraphBuilder.pmaTransactionScreen(
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(route = PMA_TRANSACTION_ROUTE) { backStackEntry ->
        val pmaId = backStackEntry.arguments?.getString("pmaId")
        // pmaId is null when the route was opened without the query argument.
        PmaTransactionRoute(pmaId = pmaId, onBack = onBack)
    }
}
