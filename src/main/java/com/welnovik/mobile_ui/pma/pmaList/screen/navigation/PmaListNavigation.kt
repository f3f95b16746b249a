/*
 * Registers the PMA list destination in a navigation graph and adds a NavController extension that
 * opens it. The route is reached in two ways: by navigating with PMA_LIST_ROUTE, or by opening a
 * URI that matches the deep-link pattern. Both lead to PmaListRoute, which receives each
 * caller-supplied callback unchanged, so this file adds no navigation logic of its own.
 */
package com.welnovik.mobile_ui.pma.pmaList.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.pma.pmaList.screen.PmaListRoute

/**
 * navigateToPmaList and the composable destination both use this string, so they stay matched only
 * while both refer to this constant.
 */
const val PMA_LIST_ROUTE = "PmaList"

/**
 * Passing null for navOptions leaves navigation to the NavController defaults.
 */
fun NavController.navigateToPmaList(navOptions: NavOptions? = null) {
    navigate(PMA_LIST_ROUTE, navOptions)
}

fun NavGraphBuilder.pmaListScreen(
    onBack: (() -> Unit),
    onFaqDetail: (Int) -> Unit,
    onNavigateToPmaPlan: ((String) -> Unit),
    onNavigateToPmaDetail: ((String, String) -> Unit),
    onNavigateToVideo: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(
        route = PMA_LIST_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // A matching URI opens this same destination with no arguments, because the
                // pattern has no placeholders.
                uriPattern = "https://app.example/pma/"
            }
        )
    ) {
        PmaListRoute(
            onBack = onBack,
            onFaqDetail = onFaqDetail,
            onNavigateToPmaPlan = onNavigateToPmaPlan,
            onNavigateToPmaDetail = onNavigateToPmaDetail,
            onNavigateToVideo = onNavigateToVideo,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage
        )
    }
}
