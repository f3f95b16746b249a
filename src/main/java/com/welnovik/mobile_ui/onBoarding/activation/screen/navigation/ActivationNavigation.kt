/*
 * Registers the activation screen as a Compose navigation destination and provides a NavController
 * extension that builds the route to reach it. The optional fundId travels as a query argument and
 * is read back from the entry's arguments before being passed to ActivationRoute.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.onBoarding.activation.screen.ActivationRoute

const val ACTIVATION_ROUTE = "Activation?fundId={fundId}"

private const val FUND_ID = "fundId"
const val ONB_ACTION = "ONB"
const val ONB_REQUIRED = "ONB-REQUIRED"

fun NavController.navigateToActivation(fundId: String? = null) {
    var route = "Activation"
    // With fundId "F1" the route becomes "Activation?fundId=F1"; with null it stays "Activation".
    fundId?.let { route += "?$FUND_ID=$it" }
    navigate(route)
}

fun NavGraphBuilder.activationScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    openUrlOnWebView: (title: String, url: String) -> Unit,
) {
    composable(route = ACTIVATION_ROUTE) {
        // fundId is null when the route carried no fundId.
        ActivationRoute(
            fundId = it.arguments?.getString(FUND_ID),
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            openUrlOnWebView = openUrlOnWebView,
        )
    }
}
