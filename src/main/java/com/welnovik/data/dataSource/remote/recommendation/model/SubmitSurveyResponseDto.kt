/*
 * Holds a survey result parsed by a Moshi-generated adapter and copies each field unchanged into
 * SubmitSurveyResponseUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyResponseUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * score defaults to 0, so a payload with no score key gives score 0 in both this object and the UI
 * model, while the string fields are nullable.
 */
@JsonClass(generateAdapter = true)
data class SubmitSurveyResponseDto(
    @Json(name = "user_survey_id")
    val userSurveyId: String?,
    @Json(name = "score")
    val score: Int = 0,
    @Json(name = "description")
    val description: String?,
    @Json(name = "risk_taking")
    val riskTaking: String?,
    @Json(name = "risk_description")
    val riskDescription: String?,
    @Json(name = "risk_taking_color")
    val riskTakingColor: String?,
) : Dto {
    override fun asUiModel() = SubmitSurveyResponseUiModel(
        userSurveyId = userSurveyId,
        score = score,
        description = description,
        riskTaking = riskTaking,
        riskDescription = riskDescription,
        riskTakingColor = riskTakingColor
    )
}
