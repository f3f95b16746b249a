/*
 * Converts the start-survey response into its UI model. The ids are carried through as they are,
 * and each QuestionDto is mapped with its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.StartRecommendationSurveyResponseUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Questions defaults to an empty list when the key is absent, so the mapping below needs no null
 * check.
 */
@JsonClass(generateAdapter = true)
data class StartRecommendationSurveyResponseDto(
    @Json(name = "questions")
    val questions: List<QuestionDto> = listOf(),
    @Json(name = "recommendation_manager_id")
    val recommendationManagerId: String?,
    @Json(name = "survey_id")
    val surveyId: String?,
    @Json(name = "user_id")
    val userId: String?,
    @Json(name = "user_survey_id")
    val userSurveyId: String?,
) : Dto {
    override fun asUiModel(): StartRecommendationSurveyResponseUiModel {
        // The arguments are positional, and userSurveyId comes before userId here, unlike the
        // property order above. The sequence must follow the UI model's constructor.
        return StartRecommendationSurveyResponseUiModel(
            recommendationManagerId,
            surveyId,
            userSurveyId,
            userId,
            questions.map { it.asUiModel() }
        )
    }
}
