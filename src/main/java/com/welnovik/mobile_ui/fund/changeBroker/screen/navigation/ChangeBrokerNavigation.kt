/*
 * Registers the change-broker destination in a Compose navigation graph and offers a helper that
 * opens it; the destination reads fundId from the route and passes it, with the back, login and
 * message callbacks, to ChangeBrokerRoute.
 */
package com.welnovik.mobile_ui.fund.changeBroker.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.fund.changeBroker.screen.ChangeBrokerRoute

const val CHANGE_BROKER_ROUTE = "ChangeBroker?fundId={fundId}"

fun NavController.navigateToChangeBroker(fundId: String) {
    this.navigate("ChangeBroker?fundId=$fundId")
}

fun NavGraphBuilder.changeBrokerScreen(
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
) {

    composable(CHANGE_BROKER_ROUTE,) {
        // Arguments can be absent, so fundId may reach ChangeBrokerRoute as null.
        val fundId = it.arguments?.getString("fundId")

        ChangeBrokerRoute(
            fundId = fundId,
            onBack = onBack,
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage
        )
    }
}
