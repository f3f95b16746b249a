/*
 * Connects the history detail screen to Compose navigation. Callers build a route that carries the
 * order id, order type and service type as query parameters. The graph entry matches that pattern,
 * reads the three values back from the back stack entry and hands them, with the screen callbacks,
 * to HistoryDetailRoute. The key constants must match the placeholder names in the route pattern.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.fund.historyDetail.screen.HistoryDetailRoute

const val ORDER_ID = "orderId"
const val ORDER_TYPE = "orderType"
const val SERVICE_TYPE = "serviceType"
const val HISTORY_DETAIL_ROUTE = "HistoryDetail?orderId={orderId}&orderType={orderType}&serviceType={serviceType}"

fun NavController.navigateToHistoryDetail(orderId: String, orderType: String, serviceType: String) {
    this.navigate("HistoryDetail?orderId=$orderId&orderType=$orderType&serviceType=$serviceType")
}

fun NavGraphBuilder.historyDetailScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onOpenDialer: (String) -> Unit,
) {
    composable(route = HISTORY_DETAIL_ROUTE) { backStackEntry ->
        val orderId = backStackEntry.arguments?.getString(ORDER_ID)
        val orderType = backStackEntry.arguments?.getString(ORDER_TYPE)
        val serviceType = backStackEntry.arguments?.getString(SERVICE_TYPE)
        HistoryDetailRoute(
            onBack = onBack,
            orderId = orderId,
            orderType = orderType,
            serviceType = serviceType,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            onOpenDialer = onOpenDialer,
        )
    }
}
