/*
 * Describes one recommended feature group, a titled and prioritized list of items, and converts it
 * into a RecommendationFeaturesUiModel.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.RecommendationFeaturesUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi's code generator build the JSON adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class RecommendationFeaturesDto(
    @Json(name = "items")
    val items: List<ItemDto>,
    @Json(name = "priority")
    val priority: Int,
    @Json(name = "title")
    val title: String,
) : Dto {
    /**
     * Items are converted in order into a plain List.
     */
    override fun asUiModel(): RecommendationFeaturesUiModel {
        return RecommendationFeaturesUiModel(
            items = items.map { it.asUiModel() },
            priority = priority,
            title = title
        )
    }
}
