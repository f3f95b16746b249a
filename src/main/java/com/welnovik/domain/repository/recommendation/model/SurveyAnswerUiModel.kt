/*
 * Describes one selectable survey answer with its score, ordering priority and an optional link to
 * the question that follows it.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

data class SurveyAnswerUiModel(
    val id: String,
    val type: String,
    val priority: Int,
    val value: String,
    val score: Int,
    val nextQuestionId: String? = null
) : UiModel{
    companion object{
        /**
         * Sample answer with score 0 that links onward; the question preview reuses it.
         */
        val PREVIEW = SurveyAnswerUiModel(
            id = "d23009f8-2d7d-4719-aab3-58d454a31ded",
            type = "text",
            priority = 1,
            value = "مقابله با تورم",
            score = 0,
            nextQuestionId = "033d32a0-a1a7-43ee-999b-a6f5a410cb2b"
        )
    }
}
