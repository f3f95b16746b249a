/*
 * Holds a started recommendation survey's four nullable identifiers and its question list as a
 * UiModel.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class StartRecommendationSurveyResponseUiModel(
    val recommendationManagerId: String?,
    val surveyId: String?,
    val userSurveyId: String?,
    val userId: String?,
    val questions: List<QuestionUiModel>
) : UiModel
