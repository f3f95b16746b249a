/*
 * Question-and-answer entry with its own id and priority, tied to a category through categoryId.
 */
package com.welnovik.domain.repository.general.model

import com.welnovik.core.model.UiModel

data class FaqCategoryQuestionUiModel(
    val id: Int,
    val question: String,
    val answer: String,
    val priority: Int,
    val categoryId: Int
) : UiModel
