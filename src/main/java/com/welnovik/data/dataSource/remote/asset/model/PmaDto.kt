/*
 * Decodes an aggregate PMA payload of totals plus asset entries and converts it into PmaUiModel.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.asset.model.PmaUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.collections.immutable.toImmutableList

@JsonClass(generateAdapter = true)
data class PmaDto(
    val assets: List<PmaAssetDto>,
    @Json(name = "total_percentage") val totalPercentage: Double,
    @Json(name = "total_value") val totalValue: Long
) : Dto {
    /**
     * Totals pass through unchanged, and each PmaAssetDto is mapped through its asUiModel in the
     * original order. An empty assets array yields an empty immutable list.
     */
    override fun asUiModel(): PmaUiModel {
        return PmaUiModel(
            totalPercentage = totalPercentage,
            totalValue = totalValue,
            assets = assets.map { it.asUiModel() }.toImmutableList()
        )
    }
}
