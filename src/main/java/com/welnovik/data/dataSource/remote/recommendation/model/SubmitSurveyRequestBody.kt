/*
 * JSON body for a survey submission, written by a Moshi-generated adapter under these snake_case
 * keys.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * userResponses defaults to an empty list when not given.
 */
@JsonClass(generateAdapter = true)
data class SubmitSurveyRequestBody(
    @Json(name = "user_survey_id")
    val userSurveyId: String,
    @Json(name = "recommendation_manager_id")
    val recommendationManagerId: String?,
    @Json(name = "user_responses")
    val userResponses: List<UserResponseDto> = emptyList(),
)
