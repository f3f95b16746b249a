/*
 * Registers the assets tab as a navigation destination under a fixed route string that can also be
 * reached by an HTTPS deep link. When the destination is shown, it renders AssetRoute and passes
 * every navigation and message callback through unchanged, so the hosting graph decides where each
 * action leads.
 */
package com.welnovik.mobile_ui.asset.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.asset.screen.AssetRoute
import kotlin.collections.listOf

/**
 * Route key used by the destination below; it is internal, so only this module can refer to it.
 */
internal const val ASSETS_TAB_ROUTE = "ASSETS"

fun NavGraphBuilder.assetsScreen(
    modifier: Modifier = Modifier,
    onRelaunchToLogin: () -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToPmaDetail: (String, String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToInvestTab: () -> Unit,
    onNavigateToChangeBroker: (String) -> Unit,
    onNavigateToOrderHistory: () -> Unit,
) {
    composable(
        route = ASSETS_TAB_ROUTE,
        deepLinks =
            listOf(
                navDeepLink {
                    // Opening this URI leads to the same destination as the route above.
                    uriPattern =
                        "https://app.investapp.example/assets"
                },
            ),
    ) {
        AssetRoute(
            onRelaunchToLogin = onRelaunchToLogin,
            onNavigateToFundDetail = onNavigateToFundDetail,
            onNavigateToPmaDetail = onNavigateToPmaDetail,
            onDisplayMessage = onDisplayMessage,
            onNavigateToInvestTab = onNavigateToInvestTab,
            onNavigateToChangeBroker = onNavigateToChangeBroker,
            onNavigateToOrderHistory = onNavigateToOrderHistory,
            modifier = modifier,
        )
    }
}
