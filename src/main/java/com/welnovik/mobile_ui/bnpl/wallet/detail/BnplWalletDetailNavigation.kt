/*
 * Wires the wallet detail screen into Compose navigation. A NavController extension builds a
 * concrete route, and a NavGraphBuilder extension registers the destination with its string
 * argument and a deep link pattern. The route template and the deep link share the wallet_id
 * placeholder, so either way in fills the same argument. The registered content only passes the
 * caller's modifier and callbacks on to BnplWalletDetailRoute.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage

private const val BNPL_WALLET_DETAIL_DEEP_LINK = "https://app.wallet-provider.example/bnpl/wallet?id={wallet_id}"
internal const val BNPL_WALLET_DETAIL_ROUTE = "BnplWalletDetailRoute?wallet_id={wallet_id}"
const val WALLET_ID = "wallet_id"

fun NavController.navigateToBnplWalletDetail(walletId: String) {
    // The query key must equal the placeholder in the route template, and walletId is inserted as
    // is; for example, id 42 gives BnplWalletDetailRoute?wallet_id=42.
    navigate("BnplWalletDetailRoute?$WALLET_ID=$walletId")
}

/**
 * Registers the BNPL wallet detail destination, reachable by its route and by deep link.
 */

fun NavGraphBuilder.bnplWalletDetail(
    modifier: Modifier = Modifier,
    navigateToMerchants: () -> Unit,
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateWithWebView:(url:String,title:String?) -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
    navigateToPurchases:(walletId:String?) -> Unit
) {
    // Argument names are matched to placeholders, so a deep link ending in ?id=7 delivers
    // wallet_id 7 to the destination.
    composable(
        route = BNPL_WALLET_DETAIL_ROUTE, arguments = listOf(
            navArgument(WALLET_ID) {
                type = NavType.StringType
            }), deepLinks = listOf(navDeepLink {
            uriPattern = BNPL_WALLET_DETAIL_DEEP_LINK
        })
    ) {
        // Only callbacks are forwarded here; the wallet argument is not read at this point.
        BnplWalletDetailRoute(navigateToMerchants =  navigateToMerchants,
            onBack = onBack ,
            modifier = modifier,
            navigateToRoute = onNavigateToRoute,
            onDisplayMessage = onDisplayMessage,
            navigateWithWebView = navigateWithWebView,
            navigateToPurchases=navigateToPurchases
        )
    }

}
