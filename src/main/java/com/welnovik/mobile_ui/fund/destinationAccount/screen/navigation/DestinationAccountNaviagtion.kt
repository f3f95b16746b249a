/*
 * Registers the destination-account screen under a route whose unit query argument is filled in by
 * the navigation helper. When the screen opens, it takes the fund from the previous back-stack
 * entry's saved state, so the caller must store it under "fundDetail" before navigating. The
 * callbacks are passed unchanged to DestinationAccountRoute.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.fund.destinationAccount.screen.DestinationAccountRoute

const val DESTINATION_ACCOUNT_ROUTE = "DestinationAccount?unit={unit}"

/**
 * Puts the given text in place of the {unit} placeholder; for example, unit "abc" gives the route
 * DestinationAccount?unit=abc.
 */
internal fun NavController.navigateToDestinationAccount(unit: String) {
    navigate(
        route = DESTINATION_ACCOUNT_ROUTE.replace("{unit}", unit)
    )
}

internal fun NavGraphBuilder.destinationAccountScreen(
    navController: NavController,
    popSellRequestFlow: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (snackbarMessage: SnackbarMessage) -> Unit,
    onRelaunchToHistoryScreen: (String?) -> Unit,
) {
    composable(
        route = DESTINATION_ACCOUNT_ROUTE
    ) {
        // This is null if there is no previous entry or nothing was stored under "fundDetail".
        // Either way, the value is passed to the route as it is.
        val fundDetailUiModel =
            navController.previousBackStackEntry?.savedStateHandle?.get<FundDetailUiModel>("fundDetail")
        val unit = it.arguments?.getString("unit")
        DestinationAccountRoute(
            fund = fundDetailUiModel,
            unit = unit,
            popSellRequestFlow = popSellRequestFlow,
            onNavigateToLogin = onNavigateToLogin,
            onRelaunchToHistoryScreen = onRelaunchToHistoryScreen,
            onDisplayMessage = onDisplayMessage
        )
    }
}
