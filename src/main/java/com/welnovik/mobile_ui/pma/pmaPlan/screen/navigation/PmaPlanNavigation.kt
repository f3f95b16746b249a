/*
 * Registers the PMA plan destination and a NavController helper that opens it. The route carries
 * pmaId as a query argument, which the destination reads back and hands to PmaPlanRoute along with
 * the caller's callbacks.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.pma.pmaPlan.screen.PmaPlanRoute

const val PMA_ID = "pmaId"
const val PMA_NAME = "pmaName"
/**
 * This is a query-style pattern, so a path such as "PmaPlan?pmaId=42" matches it and supplies "42"
 * as the pmaId argument.
 */
const val PMA_PLAN_ROUTE = "PmaPlan?$PMA_ID={$PMA_ID}"
/**
 * The id is written straight into the same "PmaPlan?pmaId=" form that PMA_PLAN_ROUTE expects, so
 * navigateToPmaPlan("42") navigates to "PmaPlan?pmaId=42".
 */
fun NavController.navigateToPmaPlan(
    pmaId: String
) =
    navigate("PmaPlan?$PMA_ID=$pmaId")


fun NavGraphBuilder.pmaPlanScreen(
    onBack: () -> Unit,
    onNavigateToVideo: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToPmaOnboarding: (flowType: String?, pmaId: String?, orderId: Long?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    composable(
        route = PMA_PLAN_ROUTE
    ) {
        // The id is null if the entry has no arguments or no pmaId, and that null is passed on
        // unchanged.
        val pmaId = it.arguments?.getString(PMA_ID)
        PmaPlanRoute(
            onBack = onBack,
            pmaId = pmaId,
            onNavigateToVideo = onNavigateToVideo,
            onNavigateToLogin = onNavigateToLogin,
            onNavigateToPmaOnboarding = onNavigateToPmaOnboarding,
            onDisplayMessage = onDisplayMessage
        )
    }
}
