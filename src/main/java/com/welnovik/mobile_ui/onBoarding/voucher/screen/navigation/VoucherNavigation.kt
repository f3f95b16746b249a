/*
 * Registers the voucher screen in a navigation graph and adds a helper for navigating to it. The
 * NavGraphBuilder extension binds the route constant and a deep-link URI to VoucherRoute, passing
 * all five callbacks through unchanged. navigateToVoucher pushes the same constant, so both sides
 * stay matched only while they share VOUCHER_ROUTE.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.onBoarding.voucher.screen.VoucherRoute

fun NavGraphBuilder.voucherScreen(
    onBack: () -> Unit,
    onNavigateToWebView: (title: String, url: String?) -> Unit,
    onNavigateToLogin: (closeApp: Boolean) -> Unit,
    onNavigateToRoute: (route: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    // The deep link lets an incoming URI matching this pattern open the same destination as the
    // plain route.
    composable(
        route = VOUCHER_ROUTE,
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.shop.example/voucher/" },
        )
    ) {
        VoucherRoute(
            onBack = onBack,
            onNavigateToWebView = onNavigateToWebView,
            onNavigateToLogin = onNavigateToLogin,
            onNavigateToRoute = onNavigateToRoute,
            onDisplayMessage = onDisplayMessage
        )
    }
}

/**
 * Changing this value changes both the registered destination and every navigateToVoucher call,
 * since both read it.
 */
internal const val VOUCHER_ROUTE = "Voucher"

fun NavController.navigateToVoucher() {
    // With no options given, each call adds a new back stack entry, even if the voucher screen is
    // already on top.
    navigate(VOUCHER_ROUTE)
}
