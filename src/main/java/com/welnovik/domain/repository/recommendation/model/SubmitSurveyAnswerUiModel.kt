/*
 * Models one answer step in a survey: either the next question to show or, once finished, a score
 * and result text.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class SubmitSurveyAnswerUiModel(
    val userSurveyId: String,
    val totalQuestionCount: Int?,
    val question: SurveyQuestionUiModel?,
    val score: Int?,
    val description: String?,
    val riskTaking: String?
) : UiModel{
    companion object{
        /**
         * Mid-survey shape: question and total count are set, while the result fields stay null.
         */
        val PREVIEW_QUESTION = SubmitSurveyAnswerUiModel(
            userSurveyId = "d23009f8-2d7d-4719-aab3-58d454a31ded",
            totalQuestionCount = 20,
            question = SurveyQuestionUiModel.PREVIEW,
            score = null,
            description = null,
            riskTaking = null
        )
        /**
         * Finished shape: there is no question, and the score of 50 and the result text are
         * filled.
         */
        val PREVIEW_DONE = SubmitSurveyAnswerUiModel(
            userSurveyId = "d23009f8-2d7d-4719-aab3-58d454a31ded",
            totalQuestionCount = null,
            question = null,
            score = 50,
            description = "Completed",
            riskTaking = "متعادل"
        )
    }
}
