/*
 * Registers the BNPL home destination in a Compose navigation graph, reachable by its route or by
 * an https deep link, and renders BnplRoot there. Every navigation and messaging callback is
 * passed through unchanged, so the host graph handles all navigation.
 */
package com.welnovik.mobile_ui.bnpl.home.root

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage

/**
 * Internal, so other code in the module can navigate to this destination with the same string.
 */
internal const val BNPL_ROOT_ROUTE = "CF"

private const val BNPL_HOME_DEEP_LINK = "https://app.shop.example/bnpl"

fun NavGraphBuilder.bnplHomeRootScreen(
    modifier: Modifier = Modifier,
    navigateToPurchases: () -> Unit,
    navigateToMerchantCategories: (catId: Int?) -> Unit,
    showUpdateDialog: (String) -> Unit,
    navigateUp: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateWithWebView: (url: String, title: String?) -> Unit,
    onRelaunchToLogin: () -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    composable(
        route = BNPL_ROOT_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // An incoming URI that matches this pattern opens this destination directly.
                uriPattern = BNPL_HOME_DEEP_LINK
            }
        )
    ) {
        // onNavigateToRoute is passed on as navigateToRoute, and the other callbacks keep their
        // names.
        BnplRoot(
            modifier = modifier,
            navigateToPurchases = navigateToPurchases,
            navigateToMerchantCategories = navigateToMerchantCategories,
            showUpdateDialog = showUpdateDialog,
            navigateUp = navigateUp,
            navigateToRoute = onNavigateToRoute,
            onRelaunchToLogin = onRelaunchToLogin,
            navigateWithWebView = navigateWithWebView,
            displayMessage = displayMessage,
        )
    }
}
