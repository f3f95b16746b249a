/*
 * Holds only the route name for the survey stage screen.
 */
package com.welnovik.mobile_ui.recommendation.survey.screen.navigation

const val RECOMMENDATION_SURVEY_STAGE_ROUTE = "RecommendationSurveyStage"
