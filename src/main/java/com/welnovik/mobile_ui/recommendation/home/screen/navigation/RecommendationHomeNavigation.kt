/*
 * Registers the recommendation home destination in a navigation graph, reachable by its route name
 * or by a fixed deep link URI, and passes every navigation and message callback unchanged to
 * RecommendationHomeRoute. A separate NavController extension opens the same destination while
 * removing a given route, and the entries above it, from the back stack.
 */
package com.welnovik.mobile_ui.recommendation.home.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.recommendation.home.screen.RecommendationHomeRoute

const val RECOMMENDATION_HOME_ROUTE = "RecommendationHome"

/**
 * Because inclusive is set, the entry for route itself is popped as well, so Back from the home
 * screen does not return to the screen it replaced.
 */
fun NavController.onRelaunchToRecommendation(route: String) {
    this.navigate(RECOMMENDATION_HOME_ROUTE) {
        popUpTo(route) {
            inclusive = true
        }
    }
}

fun NavGraphBuilder.recommendationHome(
    onBack: (() -> Unit)?,
    onNavigateToRecommendationsHistory: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToVideo: (videoId: String) -> Unit,
    onNavigateToStartSurvey: () -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
    onPendingRecommendationClicked: (itemId: String) -> Unit,
) {
    composable(
        route = RECOMMENDATION_HOME_ROUTE,
        deepLinks = listOf(
            navDeepLink {
                // The pattern has no placeholders, so this deep link passes no arguments to the
                // destination.
                uriPattern = "https://app.mobile.example/recommendations/"
            })
    ) {
        RecommendationHomeRoute(
            onBack = onBack,
            onNavigateToRecommendationsHistory = onNavigateToRecommendationsHistory,
            onNavigateToLogin = onNavigateToLogin,
            onNavigateToStartSurvey = onNavigateToStartSurvey,
            onNavigateToVideo = onNavigateToVideo,
            onDisplayMessage = onDisplayMessage,
            onPendingRecommendationClicked = onPendingRecommendationClicked,
        )
    }
}
