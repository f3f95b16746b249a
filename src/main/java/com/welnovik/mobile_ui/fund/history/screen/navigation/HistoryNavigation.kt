/*
 * Registers the fund order history destination and gives NavController helpers to reach it. Each
 * helper builds a route string that fills some of HISTORY_ROUTE's three query arguments.
 * historyScreen reads whichever arguments arrive on the back stack entry and passes them, together
 * with the caller's callbacks, to HistoryRoute.
 */
package com.welnovik.mobile_ui.fund.history.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.fund.history.screen.HistoryRoute

const val HISTORY_ROUTE =
    "History?fundId={fundId}&serviceType={serviceType}&serviceTrackingCode={serviceTrackingCode}"
/**
 * These argument keys must match the placeholder names in HISTORY_ROUTE, or the lookups in
 * historyScreen find nothing.
 */
const val FUND_ID = "fundId"
const val SERVICE_TYPE = "serviceType"
const val SERVICE_TRACKING_CODE = "serviceTrackingCode"

fun NavController.navigateToHistory(fundId: String?, serviceType: String? = null) {
    navigate("History?fundId=$fundId&serviceType=$serviceType")
}

fun NavController.onRelaunchToHistory(
    routeToPop: String,
    fundId: String?
) {
    // Before history is shown, entries above routeToPop are popped while routeToPop itself stays
    // on the stack. Only fundId is passed in the route.
    navigate("History?fundId=$fundId") {
        popUpTo(routeToPop) {
            inclusive = false
        }
    }
}

fun NavController.navigateToServiceTrackedHistory(serviceTrackingCode: String?) {
    // Only the tracking code is passed, and fundId and serviceType are left out of the route.
    navigate("History?serviceTrackingCode=$serviceTrackingCode")
}

fun NavGraphBuilder.historyScreen(
    onBack: () -> Unit,
    onNavigateToDetail: (transactionId: String, transactionType: String, statusSessionId: String) -> Unit,
    onNavigateToTransaction: (fundId: String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(
        route = HISTORY_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "https://app.mobile.example/fund-orders/"
            }
        )
    ) { navBackStackEntry ->
        val fundId = navBackStackEntry.arguments?.getString(FUND_ID)
        val serviceType = navBackStackEntry.arguments?.getString(SERVICE_TYPE)
        val serviceTrackingCode = navBackStackEntry.arguments?.getString(SERVICE_TRACKING_CODE)
        HistoryRoute(
            fundId = fundId,
            serviceType = serviceType,
            serviceTrackingCode = serviceTrackingCode,
            onBack = onBack,
            onNavigateToDetail = onNavigateToDetail,
            onNavigateToTransaction = onNavigateToTransaction,
            onDisplayMessage = onDisplayMessage
        )
    }
}
