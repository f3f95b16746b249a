/*
 * Registers and navigates to the BNPL purchases destination, whose route carries one optional
 * wallet query argument. Callers build a route string with createBnplPurchasesRoute and navigate
 * with it. The graph entry declared by bnplPurchasesScreen matches that string and shows the
 * purchases screen.
 */
package com.welnovik.mobile_ui.bnpl.purchase

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

const val BNPL_PURCHASES_BASE_DEEP_LINK = "https://app.shop.example/bnpl/orders"

// Define route with optional arg
const val BNPL_PURCHASES_BASE_ROUTE = "bnpl_purchases"
const val BNPL_PURCHASES_ARG = "wallet_id"

/**
 * Null or empty ids give the bare route; otherwise, for example, "w1" becomes
 * "bnpl_purchases?wallet_id=w1".
 */
fun createBnplPurchasesRoute(walletId: String?): String {
    return if (walletId.isNullOrEmpty()) {
        BNPL_PURCHASES_BASE_ROUTE
    } else {
        "$BNPL_PURCHASES_BASE_ROUTE?$BNPL_PURCHASES_ARG=$walletId"
    }
}

fun NavController.navigateToBnplPurchases(walletId: String? = null) {
    this.navigate(createBnplPurchasesRoute(walletId))
}

fun NavGraphBuilder.bnplPurchasesScreen(
    navigateToMerchants: () -> Unit,
    navigateToPurchaseDetails: (walletId: String, purchaseId: String) -> Unit,
    navigateUp: () -> Unit
) {
    composable(
        route = "$BNPL_PURCHASES_BASE_ROUTE?$BNPL_PURCHASES_ARG={$BNPL_PURCHASES_ARG}",
        arguments = listOf(
            navArgument(BNPL_PURCHASES_ARG) {
                type = NavType.StringType
                // The argument is nullable with a null default, so the bare route without a query
                // still matches this destination.
                nullable = true
                defaultValue = null
            }
        ),
        deepLinks = listOf(
            navDeepLink {
                // The plain deep link opens the screen with no wallet argument.
                uriPattern = BNPL_PURCHASES_BASE_DEEP_LINK
            },
            navDeepLink {
                uriPattern = "$BNPL_PURCHASES_BASE_DEEP_LINK?{$BNPL_PURCHASES_ARG}"
            }
        )
    ) {
        BnplPurchasesScreen(
            navigateToPurchaseDetails = navigateToPurchaseDetails,
            navigateToMerchants = navigateToMerchants,
            navigateUp = navigateUp
        )
    }
}
