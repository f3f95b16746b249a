/*
 * Holds one FAQ question with its answer, priority and owning category, and copies each field
 * unchanged into a FaqCategoryQuestionUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.FaqCategoryQuestionUiModel
import com.squareup.moshi.Json

/**
 * Only categoryId is renamed, from the category_id key, while the other keys match the property
 * names.
 */
data class FaqCategoryQuestionDto(
    val id: Int,
    val question: String,
    val answer: String,
    val priority: Int,
    @Json(name = "category_id")
    val categoryId: Int,
) : Dto {
    override fun asUiModel(): FaqCategoryQuestionUiModel = FaqCategoryQuestionUiModel(
        id = id,
        question = question,
        answer = answer,
        priority = priority,
        categoryId = categoryId
    )
}
