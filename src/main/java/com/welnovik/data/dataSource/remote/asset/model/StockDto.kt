/*
 * Decodes the stock portion of the asset JSON with Moshi and converts it, including every nested
 * asset entry, into the domain StockUiModel.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.asset.model.StockUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class StockDto(
    val assets: List<StockAssetDto>,
    @Json(name = "total_percentage")
    val totalPercentage: Double,
    @Json(name = "total_value")
    val totalValue: Long
) : Dto {
    override fun asUiModel(): StockUiModel {
        // List order is kept, the mapped assets become an ImmutableList, and an empty list stays
        // empty.
        return StockUiModel(
            assets = assets.map { it.asUiModel() }.toImmutableList(),
            totalPercentage = totalPercentage,
            totalValue = totalValue
        )
    }
}
