/*
 * Carries the user's last completed survey result and copies it field by field into
 * LastCompletedSurveyUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.LastCompletedSurveyUiModel
import com.squareup.moshi.Json

/**
 * Every property is non-null, so JSON that omits a key or sends null for it cannot produce an
 * instance.
 */
data class LastCompletedSurveyDto(
    @Json(name = "user_survey_id") val userSurveyId: String,
    @Json(name = "survey_id") val surveyId: String,
    @Json(name = "overall_score") val overallScore: Int,
    @Json(name = "status") val status: String,
    @Json(name = "risk_taking") val riskTaking: String
) : Dto {
    /**
     * Values are copied by name, with no defaults or conversion.
     */
    override fun asUiModel(): LastCompletedSurveyUiModel {
        return LastCompletedSurveyUiModel(
            userSurveyId = userSurveyId,
            surveyId = surveyId,
            overallScore = overallScore,
            status = status,
            riskTaking = riskTaking
        )
    }
}
