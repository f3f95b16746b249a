package com.welnovik.mobile_ui.recommendation.survey.screen.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink

import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.mobile_ui.recommendation.survey.screen.RecommendationSurveyRootScreen

const val RECOMMENDATION_SURVEY_ROUTE = "RecommendationRoute"
const val RECOMMENDATION_SURVEY_ROOT_LOADING_ROUTE = "RecommendationSurveyRootLoading"

/**
 * Checks the entry beneath the current one, not the current entry, against the loading route.
 */
fun NavController.isInRecommendationSurveyRootScreen() =
    this.previousBackStackEntry?.destination?.route == RECOMMENDATION_SURVEY_ROOT_LOADING_ROUTE

/**
 * Pushes the survey root onto the back stack with default options.
 */
fun NavController.navigateToRecommendationSurvey() {
    navigate(
        route = RECOMMENDATION_SURVEY_ROUTE,
    )
}

fun NavGraphBuilder.recommendationSurvey(
    onCloseButtonClicked: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onShowingRecommendationDetails: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    // Reachable by route or the deep link below; all callbacks go straight to the root screen.
    composable(
        route = RECOMMENDATION_SURVEY_ROUTE,
        deepLinks = listOf(
            navDeepLink {
      uriPattern = "https://app.survey-host.example/recommendations/onboarding/"
      },
        ),
    ) {
        RecommendationSurveyRootScreen(
            onCloseSurveyScreen = onCloseButtonClicked,
            onNavigateToLogin = onNavigateToLogin,
            onShowingRecommendationDetails = onShowingRecommendationDetails,
            onDisplayMessage = onDisplayMessage,
        )
    }
}
