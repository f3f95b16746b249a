/*
 * Describes the reply to a submitted survey answer and copies it into SubmitSurveyAnswerUiModel,
 * converting the nested question through SurveyQuestionDto.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.SubmitSurveyAnswerUiModel
import com.squareup.moshi.Json

/**
 * Only userSurveyId is required; every other field defaults to null, so any of them may be missing
 * from a reply.
 */
data class SubmitSurveyAnswerDto(
    @Json(name = "user_survey_id")
    val userSurveyId: String,
    @Json(name = "total_questions_count")
    val totalQuestionCount: Int? = null,
    @Json(name = "question")
    val question: SurveyQuestionDto? = null,
    @Json(name = "score")
    val score: Int? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "risk_taking")
    val riskTaking: String? = null,
) : Dto {
    /**
     * A null question stays null rather than being converted.
     */
    override fun asUiModel() = SubmitSurveyAnswerUiModel(
        userSurveyId = userSurveyId,
        totalQuestionCount = totalQuestionCount,
        question = question?.asUiModel(),
        score = score,
        description = description,
        riskTaking = riskTaking,
    )
}
