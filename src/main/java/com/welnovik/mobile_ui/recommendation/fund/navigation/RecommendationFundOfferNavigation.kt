/*
 * Registers the recommendation fund offer destination in the navigation graph, reachable by route
 * or by web deep link, and adds two helpers that open it. One helper passes a manager id and the
 * other an order id, both as optional query parameters of the same route.
 */
package com.welnovik.mobile_ui.recommendation.fund.navigation

import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.recommendation.fund.screen.RecommendationFundOfferRoute

const val RECOMMENDATION_MANAGER_ID = "recommendation_manager_id"
const val RECOMMENDATION_ORDER_ID = "recommendation_order_id"

/**
 * Both ids are query parameters, so a route string may carry either one alone;
 * navigateToRecommendationFundOffer("7") produces
 * "RecommendationFundOffer?recommendation_manager_id=7".
 */
const val RECOMMENDATION_FUND_OFFER_ROUTE =
    "RecommendationFundOffer?$RECOMMENDATION_MANAGER_ID={$RECOMMENDATION_MANAGER_ID}" +
            "&$RECOMMENDATION_ORDER_ID={$RECOMMENDATION_ORDER_ID}"

/**
 * Before opening the offer, pops the back stack up to and including the destination whose route is
 * "RecommendationRoute", so Back does not return to it.
 */
fun NavController.navigateToRecommendationFundOffer(id: String?) {
    navigate("RecommendationFundOffer?$RECOMMENDATION_MANAGER_ID=$id") {
        popUpTo("RecommendationRoute") {
            inclusive = true
        }
    }
}

/**
 * Opens the same destination with only the order id set and leaves the back stack unchanged.
 */
fun NavController.navigateToRecommendationOrderDetailScreen(id: String?) {
    navigate("RecommendationFundOffer?$RECOMMENDATION_ORDER_ID=$id")
}

fun NavGraphBuilder.recommendationFundOffer(
    modifier: Modifier = Modifier,
    onPlayVideo: (String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onBack: () -> Unit,
    onGoToInvestmentPaymentMethods: (String?) -> Unit,
    onGoToRecommendationOrderDetailScreen: (String?) -> Unit,
) {
    // For example, a link whose path ends in offers/42 matches the pattern and delivers "42" under
    // RECOMMENDATION_ORDER_ID, the same key the order detail helper fills.
    composable(
        RECOMMENDATION_FUND_OFFER_ROUTE,
        deepLinks = listOf(navDeepLink { uriPattern = "https://app.sample.example/recommendations/offers/{$RECOMMENDATION_ORDER_ID}" })
    ) {
        // The manager id arrives as recommendationManagerId. The order id, from the query or the deep link path,
        // arrives as recommendationOrderId.
        RecommendationFundOfferRoute(
            modifier = modifier,
            recommendationManagerId = it.arguments?.getString(RECOMMENDATION_MANAGER_ID),
            recommendationOrderId = it.arguments?.getString(RECOMMENDATION_ORDER_ID),
            onNavigateToLogin = onNavigateToLogin,
            onDisplayMessage = onDisplayMessage,
            onBack = onBack,
            onPlayVideo = onPlayVideo,
            onGoToInvestmentPaymentMethodsScreen = onGoToInvestmentPaymentMethods,
            onGoToRecommendationOrderDetailScreen = onGoToRecommendationOrderDetailScreen
        )
    }
}
