/*
 * Describes one survey question by category, priority and text, together with its answer choices.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class SurveyQuestionUiModel(
    val id: String,
    val category: String,
    val priority: Int,
    val question: String,
    val answers: List<SurveyAnswerUiModel>
) : UiModel{
    companion object{
        /**
         * Repeats SurveyAnswerUiModel.PREVIEW five times, so all five choices are equal, share one
         * id and lead to the same next question.
         */
        val PREVIEW = SurveyQuestionUiModel(
            id = "d23009f8-2d7d-4719-aab3-58d454a31ded",
            category = "education",
            priority = 1,
            question = "هدف شما از سرمایه گذاری چیست ؟",
            answers = listOf(
                SurveyAnswerUiModel.PREVIEW,
                SurveyAnswerUiModel.PREVIEW,
                SurveyAnswerUiModel.PREVIEW,
                SurveyAnswerUiModel.PREVIEW,
                SurveyAnswerUiModel.PREVIEW
            )
        )
    }
}
