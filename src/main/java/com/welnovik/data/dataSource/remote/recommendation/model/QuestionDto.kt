/*
 * Holds one question parsed by Moshi, with its answers, score range and components, and converts
 * it and its nested AnswerDto and QuestionComponentDto items into a QuestionUiModel.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.QuestionUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, a missing answers, question or question_id key falls back to an
 * empty list, an empty string or "-1".
 */
@JsonClass(generateAdapter = true)
data class QuestionDto(
    @Json(name = "answers")
    val answers: List<AnswerDto> = listOf(),
    @Json(name = "category")
    val category: String?,
    @Json(name = "max_score")
    val maxScore: Int?,
    @Json(name = "min_score")
    val minScore: Int?,
    @Json(name = "priority")
    val priority: Int?,
    @Json(name = "question")
    val question: String = "",
    @Json(name = "question_components")
    val questionComponents: List<QuestionComponentDto>?,
    @Json(name = "question_id")
    val questionId: String = "-1",
    @Json(name = "type")
    val type: String?
) : Dto {
    /**
     * The argument order differs from the field order. Answers are always mapped, but a null
     * questionComponents list stays null.
     */
    override fun asUiModel(): QuestionUiModel {
        return QuestionUiModel(
            questionId,
            question,
            type,
            priority,
            category,
            answers.map { it.asUiModel() },
            maxScore,
            minScore,
            questionComponents?.map { it.asUiModel() })
    }
}
