/*
 * Registers the fund list destination in a navigation graph and gives NavController a shortcut to
 * open it. The destination owns no logic of its own and hands each navigation and message callback
 * unchanged to FundListRoute.
 */
package com.welnovik.mobile_ui.fund.fundList.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.fund.fundList.screen.FundListRoute

/**
 * This value is both the destination route and part of the deep link URI, so changing it also
 * changes the link that opens this screen.
 */
const val FUND_LIST_ROUTE = "funds"
fun NavController.navigateToFundList() {
    navigate(FUND_LIST_ROUTE)
}

fun NavGraphBuilder.fundListScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToFundDetail: (fundId: String) -> Unit,
    onNavigateToVideo: (url: String) -> Unit,
    onNavigateToRoute: (route: String) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(
        route = FUND_LIST_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // A matching URL opens the same composable as the plain route, with the same
                // callbacks.
                uriPattern = "https://app.broker-one.example/$FUND_LIST_ROUTE/"
            }
        )
    ) {
        FundListRoute(
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onNavigateToFundDetail = onNavigateToFundDetail,
            onNavigateToVideo = onNavigateToVideo,
            onNavigateToRoute = onNavigateToRoute,
            onNavigateToWebView = onNavigateToWebView,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
