/*
 * Holds one question for display with its answers, optional components and an optional score
 * range.
 */
package com.welnovik.domain.repository.recommendation.model

import com.welnovik.core.model.UiModel

/**
 * Only id, question and answers are non-null; every other field may be absent.
 */
data class QuestionUiModel(
    val id: String,
    val question: String,
    val type: String?,
    val priority: Int?,
    val category: String?,
    val answers: List<AnswerUiModel>,
    val maxScore: Int?,
    val minScore: Int?,
    val questionComponents: List<QuestionComponentUiModel>?,
) : UiModel
