/*
 * Maps one survey question with its answer options from JSON and converts the whole tree into
 * SurveyQuestionUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.SurveyQuestionUiModel
import com.squareup.moshi.Json

data class SurveyQuestionDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "question")
    val question: String,
    @Json(name = "answers")
    val answers: List<SurveyAnswerDto>,
) : Dto {
    /**
     * Answers are converted in list order, and the positional arguments must follow
     * SurveyQuestionUiModel's parameter order.
     */
    override fun asUiModel() = SurveyQuestionUiModel(
        id, category, priority, question, answers.map { it.asUiModel() }
    )
}
