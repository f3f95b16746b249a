/*
 * Registers the merchant-detail screen in a Compose navigation graph and gives NavController a
 * helper to open it. The route and the deep link both bind a merchant_id placeholder, so the
 * screen can be reached from inside the app or from an external URI. The graph builder hands every
 * callback to BnplMerchantDetailRoute unchanged.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.bnpl.merchant.detail.BnplMerchantDetailRoute

const val MERCHANT_ID = "merchant_id"

/**
 * The route name and key here must match the string built in navigateToBnplMerchantDetail, or
 * navigation finds no destination.
 */
const val BNPL_MERCHANT_DETAIL_ROUTE =
    "BnplMerchantDetailRoute?${MERCHANT_ID}={${MERCHANT_ID}}"
/**
 * The deep link's id query parameter fills the same merchant_id argument, so the screen reads one
 * key however it was opened.
 */
const val BNPL_MERCHANT_DETAIL_DEEP_LINK =
    "https://app.wallet.example/bnpl/merchant?id={${MERCHANT_ID}}"

internal fun NavController.navigateToBnplMerchantDetail(id: String) {
    // Fills the route's placeholder with the given id, which produces a concrete route that the
    // pattern above matches.
    navigate("BnplMerchantDetailRoute?${MERCHANT_ID}=$id")
}

internal fun NavGraphBuilder.bnplMerchantDetail(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    navigateToPdf: (String, String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(
        route = BNPL_MERCHANT_DETAIL_ROUTE,
        arguments = listOf(navArgument(MERCHANT_ID) { type = NavType.StringType }),
        deepLinks = listOf(navDeepLink { uriPattern = BNPL_MERCHANT_DETAIL_DEEP_LINK }),
    ) {
        BnplMerchantDetailRoute(
            modifier = modifier,
            onBack = onBack,
            onNavigateToRoute = onNavigateToRoute,
            navigateToPdf = navigateToPdf,
            navigateWithWebView = navigateWithWebView,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
