/*
 * Holds the parsed asset-visibility section of a response and converts it to the domain HasAsset,
 * turning each InvestmentItemDto into an Item through its own asUiModel and collecting them into a
 * persistent list.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.HasAsset
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toPersistentList

@JsonClass(generateAdapter = true)
data class HasAssetDto(
    @Json(name = "is_visible")
    val isVisible: Boolean?,
    @Json(name = "items")
    val items: List<InvestmentItemDto>?
) : Dto {
    /**
     * A missing items array stays null rather than becoming an empty list, and the item order from
     * the JSON is kept.
     */
    override fun asUiModel(): HasAsset = HasAsset(
        isVisible = isVisible,
        items = items?.map { it.asUiModel() }?.toPersistentList()
    )
}
