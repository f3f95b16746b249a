/*
 * Registers the payment-method screen as a navigation destination and builds the route used to
 * reach it. navigateToRecommendationPaymentMethod writes the id into the portfolio_id query
 * argument; the destination added by recommendationPaymentMethod reads it back from the back-stack
 * entry's arguments and passes it, with the host callbacks, to RecommendationPaymentMethodRoute.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.screen.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.screen.RecommendationPaymentMethodRoute

/**
 * The query form makes portfolio_id optional, and the braced placeholder must match PORTFOLIO_ID
 * or the argument lookup below finds nothing.
 */
const val RECOMMENDATION_PAYMENT_METHOD_ROUTE = "RecommendationPaymentMethod?portfolio_id={portfolio_id}"
const val PORTFOLIO_ID = "portfolio_id"

fun NavController.navigateToRecommendationPaymentMethod(
    id: String?
) {
    // A null id is written into the query as the text null.
    this.navigate("RecommendationPaymentMethod?$PORTFOLIO_ID=$id")
}


fun NavGraphBuilder.recommendationPaymentMethod(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToLogin: () -> Unit

) {
    composable(
        route = RECOMMENDATION_PAYMENT_METHOD_ROUTE,
    ) { backStack ->
        RecommendationPaymentMethodRoute(
            portfolioId = backStack.arguments?.getString(PORTFOLIO_ID),
            modifier = modifier,
            onBack = onBack,
            onDisplayMessage = onDisplayMessage,
            onNavigateToLogin = onNavigateToLogin
        )
    }
}
