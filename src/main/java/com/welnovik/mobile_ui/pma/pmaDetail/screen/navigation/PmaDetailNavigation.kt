/*
 * Wires the detail screen into navigation. navigateToPmaDetail builds a route string that matches
 * PMA_DETAIL_ROUTE. pmaDetailScreen registers that route plus an https deep link, reads pmaId and
 * pmaName back from the entry's arguments, and passes them with the callbacks to PmaDetailRoute.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.screen.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.pma.pmaDetail.screen.PmaDetailRoute

/**
 * Both arguments are query parameters, so either one may be absent, and the deep link supplies
 * only pmaId.
 */
internal const val PMA_DETAIL_ROUTE = "PmaDetail?pmaId={pmaId}&pmaName={pmaName}"

fun NavController.navigateToPmaDetail(pmaId: String, title: String?) {
    // A null title leaves pmaName out, so it arrives as null.
    val pmaName = title?.let { "&pmaName=${Uri.encode(it)}" } ?: ""
    navigate("PmaDetail?pmaId=${pmaId}$pmaName")
}

fun NavGraphBuilder.pmaDetailScreen(
    onBack: () -> Unit,
    onNavigateToPmaHistoryDetails: (String) -> Unit,
    onNavigateToPmaAddInvests: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    composable(
        route = PMA_DETAIL_ROUTE,
        deepLinks = listOf(navDeepLink { uriPattern = "https://app.pma-portal.example/pma/{pmaId}/" }),
    ) {
        // Both reads can give null. For example, an entry opened through the deep link has no
        // pmaName.
        val pmaId = it.arguments?.getString("pmaId")
        val pmaTitle = it.arguments?.getString("pmaName")

        PmaDetailRoute(
            pmaId = pmaId, pmaTitle = pmaTitle, onBack = onBack,
            onNavigateToPmaHistoryDetails = onNavigateToPmaHistoryDetails,
            onNavigateToPmaAddInvests = onNavigateToPmaAddInvests,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage
        )
    }
}
