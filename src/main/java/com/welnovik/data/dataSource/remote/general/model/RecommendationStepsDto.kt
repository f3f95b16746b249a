/*
 * Parses the recommendation steps block and maps it to RecommendationStepsUiModel, converting each
 * item in order and passing priority through unchanged.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RecommendationStepsUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * items and priority are non-null, so the generated adapter throws when either key is missing or
 * null. An empty items list maps to an empty list.
 */
@JsonClass(generateAdapter = true)
data class RecommendationStepsDto(
    @Json(name = "items")
    val items: List<ItemDto>,
    @Json(name = "priority")
    val priority: Int
) : Dto {
    override fun asUiModel(): RecommendationStepsUiModel =
        RecommendationStepsUiModel(
            items = items.map(ItemDto::asUiModel),
            priority = priority
        )
}
