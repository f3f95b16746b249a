/*
 * Adds the recommendation history screen to a navigation graph and gives NavController a way to
 * open it. Both functions use the same route string, so navigateToRecommendationHistory only works
 * once recommendationHistory has been called while the graph is built. The destination can also be
 * opened through a fixed deep-link URI, and it passes its three callbacks unchanged to
 * RecommendationHistoryRoute.
 */
package com.welnovik.mobile_ui.recommendation.history.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.mobile_ui.recommendation.history.screen.RecommendationHistoryRoute

const val RECOMMENDATION_HISTORY_ROUTE = "RecommendationHistory"

fun NavController.navigateToRecommendationHistory() {
    navigate(route = RECOMMENDATION_HISTORY_ROUTE)
}

/**
 * The two nullable callbacks are passed through as they are, so a null value is handled by
 * RecommendationHistoryRoute.
 */
fun NavGraphBuilder.recommendationHistory(
    onRecommendationTransactionsClick: (() -> Unit)?,
    onRecommendationHistoryItemClicked: (String) -> Unit,
    onBack: (() -> Unit)?
) {
    composable(
        route = RECOMMENDATION_HISTORY_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "https://app.sample-host.example/recommendations/history/"
            }
        )
    ) {
        RecommendationHistoryRoute(
            onRecommendationTransactionsClick = onRecommendationTransactionsClick,
            onRecommendationHistoryItemClicked = onRecommendationHistoryItemClicked,
            onBack = onBack
        )
    }
}
