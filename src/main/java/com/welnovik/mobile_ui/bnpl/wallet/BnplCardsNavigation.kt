/*
 * Registers the BNPL wallets screen in a Compose navigation graph and gives a NavController
 * shortcut to open it. bnplCardsScreen must be added to the graph first, because
 * NavController.navigate throws for a route the graph does not contain.
 */
package com.welnovik.mobile_ui.bnpl.wallet

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

/**
 * The same constant is both the registered route and the navigation target, so renaming it keeps
 * both sides matched.
 */
const val BNPL_WALLETS_ROUTE = "bnpl_wallets"

private const val BNPL_WALLETS_DEEP_LINK = "https://app.bnpl.example/bnpl/wallets"

/**
 * Navigation extension to navigate to BNPL Cards screen
 */
fun NavController.navigateToBnplCardsScreen() {
    val route = BNPL_WALLETS_ROUTE
    // Uses default NavOptions, so the wallets screen is pushed on top of the current back stack
    // entry.
    navigate(route)
}

/**
 * Navigation graph builder extension for BNPL Cards screen
 */
fun NavGraphBuilder.bnplCardsScreen(
    navigateUp: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    showUpdateDialog: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
) {
    composable(
        route = BNPL_WALLETS_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // The deep link opens the same destination with no arguments.
                uriPattern = BNPL_WALLETS_DEEP_LINK
            }
        )
    ) {
        // The callbacks are passed through unchanged; nothing is read from the back stack entry.
        BnplCardsScreen(
            navigateUp = navigateUp,
            onNavigateToRoute = onNavigateToRoute,
            showUpdateDialog = showUpdateDialog,
            navigateWithWebView = navigateWithWebView
        )
    }
}
