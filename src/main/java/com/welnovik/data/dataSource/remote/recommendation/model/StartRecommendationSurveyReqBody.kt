/*
 * Start-survey request: survey_id is required, while recommendation_manager_id may be sent as
 * null.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.squareup.moshi.Json

data class StartRecommendationSurveyReqBody(
    @Json(name = "survey_id")
    val surveyId: String,
    @Json(name = "recommendation_manager_id")
    val recommendationManagerId: String?
)
