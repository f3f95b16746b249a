/*
 * Holds a decoded fund payload and converts it into FundUiModel. Moshi fills the fields from JSON,
 * and asUiModel passes the totals through unchanged.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.home.model.FundItemDto
import com.welnovik.domain.repository.asset.model.FundUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class FundDto(
    val assets: List<FundItemDto>,
    @Json(name = "total_percentage") val totalPercentage: Double,
    @Json(name = "total_value") val totalValue: Long
) : Dto {
    /**
     * Each asset item is mapped through its own asUiModel in order, and the result is frozen as an
     * immutable list; an empty assets array gives an empty list.
     */
    override fun asUiModel(): FundUiModel {
        return FundUiModel(
            totalPercentage = totalPercentage,
            totalValue = totalValue,
            assets = assets.map { it.asUiModel() }.toImmutableList()
        )
    }
}
