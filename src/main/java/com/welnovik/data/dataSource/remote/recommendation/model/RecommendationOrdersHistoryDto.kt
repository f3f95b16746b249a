/*
 * Holds a decoded page of order history and converts it to its UI model. Each item is mapped
 * through its own asUiModel, and the paging counters are copied unchanged.
 */
package com.welnovik.data.dataSource.remote.recommendation.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.recommendation.model.RecommendationOrdersHistoryUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationOrdersHistoryDto(
    @param:Json(name = "items") val items: List<RecommendationDto> = listOf(),
    val page: Int = 0,
    val pages: Int = 0,
    val size: Int = 0,
    val total: Int = 0
) : Dto {
    override fun asUiModel(): RecommendationOrdersHistoryUiModel =
        RecommendationOrdersHistoryUiModel(
            items = items.map { it.asUiModel() },
            page = page,
            pages = pages,
            size = size,
            total = total
        )
}
