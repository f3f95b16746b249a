/*
 * Registers the fund detail screen in a navigation graph and provides a helper for navigating to
 * it. The route takes its fund id as a string query argument, which can also come from a matching
 * deep link URL. The composable reads that id from the back stack entry's arguments and passes it
 * to FundDetailRoute, along with the caller's navigation and message callbacks.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.fund.fundDetail.screen.FundDetailRoute

/**
 * The id sits in a query-style placeholder, so navigateToFundDetail must build a string that
 * matches this pattern.
 */
const val FUND_DETAIL_ROUTE = "FundDetail?id={id}"

/**
 * The id is inserted as given; for example, "42" produces "FundDetail?id=42".
 */
fun NavController.navigateToFundDetail(fundId: String) = navigate("FundDetail?id=${fundId}")

fun NavGraphBuilder.fundDetailScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToFundHistory: (fundId: String, serviceType: String?) -> Unit,
    onNavigateToWebView: (url: String, title: String) -> Unit,
    onNavigateToBuyScreen: (fundName: String) -> Unit,
    onNavigateToFundCertificate: (fundId: String) -> Unit,
    onNavigateToFundTurnover: (fundId: String) -> Unit,
    onNavigateToSellFundScreen: (fundDetail: FundDetailUiModel, latestHistoryId: String) -> Unit,
    onNavigateToVideo: (videoId: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToChangeBroker: (fundId: String) -> Unit,
    onNavigateToActivation: (fundId: String) -> Unit,
    onRelaunchToBankTab: () -> Unit,
    onNavigateToDivideRevenueHistoryScreen: (fundID: String) -> Unit
) = composable(
    FUND_DETAIL_ROUTE,
    arguments = listOf(navArgument("id") { type = NavType.StringType;}),
    deepLinks = listOf(navDeepLink { uriPattern = "https://app.sample-host.example/funds/{id}/" })
) {
    // This is null when the entry has no arguments bundle, and FundDetailRoute receives the
    // nullable value unchanged.
    val fundId = it.arguments?.getString("id")

    FundDetailRoute(
        fundId = fundId,
        onBackClick = onBack,
        onNavigateToLogin = onNavigateToLogin,
        onNavigateToFundHistory = onNavigateToFundHistory,
        onNavigateToWebBrowser = onNavigateToWebView,
        onNavigateToBuyFund = onNavigateToBuyScreen,
        onNavigateToSellFundScreen = onNavigateToSellFundScreen,
        onNavigateToVideo = onNavigateToVideo,
        onNavigateToChangeBroker = onNavigateToChangeBroker,
        onDisplayMessage = onDisplayMessage,
        onNavigateToFundCertificate = {fundId?.let { id -> onNavigateToFundCertificate(id) } },
        onNavigateToTurnover = { fundId?.let { id -> onNavigateToFundTurnover(id) } },
        onNavigateToBankTab = onRelaunchToBankTab,
        onNavigateToActivation = onNavigateToActivation,
        onNavigateToDivideRevenueHistoryScreen = onNavigateToDivideRevenueHistoryScreen,
    )

}
