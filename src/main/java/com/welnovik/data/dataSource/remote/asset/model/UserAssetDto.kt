/*
 * Decodes the top-level asset JSON, with FUND, PMA and STOCK objects plus total_value, and
 * converts it into UserAssetUiModel one part at a time.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are non-null, so Moshi's generated adapter fails decoding when any of these keys
 * is missing or null.
 */
@JsonClass(generateAdapter = true)
data class UserAssetDto(
    @Json(name = "FUND")
    val fund: FundDto,
    @Json(name = "PMA")
    val pma: PmaDto,
    @Json(name = "STOCK")
    val stock: StockDto,
    @Json(name = "total_value")
    val totalValue: Long
) : Dto {
    override fun asUiModel(): UserAssetUiModel {
        return UserAssetUiModel(
            fund = fund.asUiModel(),
            pma = pma.asUiModel(),
            stock = stock.asUiModel(),
            totalValue = totalValue
        )
    }
}
