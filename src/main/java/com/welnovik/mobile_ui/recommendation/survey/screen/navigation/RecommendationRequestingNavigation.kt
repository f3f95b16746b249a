/*
 * Route name of the recommendation-requesting screen, plus a check for it being current.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.navigation

import androidx.navigation.NavController

const val RECOMMENDATION_REQUESTING_ROUTE = "RecommendationRequesting"

/**
 * False when there is no current entry.
 */
fun NavController.isInRecommendationRequestingScreen() =
    this.currentBackStackEntry?.destination?.route == RECOMMENDATION_REQUESTING_ROUTE
