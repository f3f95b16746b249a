/*
 * Route name of the survey-result screen, plus a check for it being current.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.navigation

import androidx.navigation.NavController

const val RECOMMENDATION_SURVEY_RESULT_ROUTE = "RecommendationSurveyResult"

/**
 * False when there is no current entry.
 */
fun NavController.isInRecommendationSurveyResultScreen() =
    this.currentBackStackEntry?.destination?.route == RECOMMENDATION_SURVEY_RESULT_ROUTE
