/*
 * Registers the installment destination in a navigation graph and builds routes to it.
 * navigateToBnplInstallment passes an optional wallet id through createBnplInstallmentRoute, and
 * the resulting string is matched against BNPL_INSTALLMENT_ROUTE. Outside links reach the same
 * destination through two deep-link patterns.
 */
package com.welnovik.mobile_ui.bnpl.installment

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage

const val BNPL_INSTALLMENT_ROUTE = "bnplInstallment?order_id={order_id}&wallet_id={wallet_id}"

/**
 * A link to this URL with no query opens the screen without a wallet, and adding ?id= supplies
 * wallet_id through the second pattern below.
 */
private const val BNPL_INSTALLMENTS_BASE_DEEP_LINK = "https://app.sample-pay.example/bnpl/installments"
const val BNPL_ORDER_ID = "order_id"
const val BNPL_WALLET_ID = "wallet_id"

fun createBnplInstallmentRoute(walletId: String?): String {
    // Example: null or "" gives "bnplInstallment", and "w1" gives "bnplInstallment?wallet_id=w1";
    // order_id is never set here, so it falls back to its null default.
    return if (walletId.isNullOrEmpty()) {
        "bnplInstallment"
    } else {
        "bnplInstallment?wallet_id=$walletId"
    }
}

fun NavController.navigateToBnplInstallment(walletId: String? = null) {
    navigate(createBnplInstallmentRoute(walletId))
}

fun NavGraphBuilder.bnplInstallment(
    modifier: Modifier = Modifier,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToTransaction: () -> Unit,
    onBack: () -> Unit
) {
    composable(
        route = BNPL_INSTALLMENT_ROUTE,
        arguments = listOf(
            navArgument("order_id") {
                type = NavType.StringType
                // Being nullable with a null default lets both routes and deep links leave this
                // argument out and still match.
                nullable = true
                defaultValue = null
            },
            navArgument("wallet_id") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        ),
        deepLinks = listOf(
            navDeepLink { uriPattern = BNPL_INSTALLMENTS_BASE_DEEP_LINK },
            navDeepLink { uriPattern = "$BNPL_INSTALLMENTS_BASE_DEEP_LINK?id={wallet_id}" }
        )
    ) { _ ->
        BnplInstallmentRoute(
            modifier = modifier,
            onDisplayMessage = onDisplayMessage,
            onNavigateToTransaction = onNavigateToTransaction,
            onBack = onBack
        )
    }
}
