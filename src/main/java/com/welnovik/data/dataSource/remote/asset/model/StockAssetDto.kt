/*
 * Decodes one stock holding from JSON and converts it into StockAssetUiModel by copying each field
 * one to one. Only userAssetInfo may be null.
 */
package com.welnovik.data.dataSource.remote.asset.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.asset.model.StockAssetUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails the parse if any non-null field, such as email or updated_at, is
 * missing or null. Because final_price and trade_volume are Int, numbers outside the Int range
 * also fail to decode.
 */
@JsonClass(generateAdapter = true)
data class StockAssetDto(
    val email: String,
    val phone: String,
    val url: String,
    @Json(name = "daily_return") val dailyReturn: Double,
    @Json(name = "final_price") val finalPrice: Int,
    @Json(name = "isin_code") val isinCode: String,
    @Json(name = "national_id") val nationalId: String,
    @Json(name = "stock_full_name") val stockFullName: String,
    @Json(name = "stock_name") val stockName: String,
    @Json(name = "trade_volume") val tradeVolume: Int,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "user_asset_info") val userAssetInfo: UserAssetInfoDto?,
) : Dto {
    /**
     * A present user_asset_info is converted through its own asUiModel. A null one stays null
     * rather than being replaced with a default.
     */
    override fun asUiModel(): StockAssetUiModel {
        return StockAssetUiModel(
            email = email,
            phone = phone,
            url = url,
            dailyReturn = dailyReturn,
            finalPrice = finalPrice,
            isinCode = isinCode,
            nationalId = nationalId,
            stockFullName = stockFullName,
            stockName = stockName,
            tradeVolume = tradeVolume,
            updatedAt = updatedAt,
            userAssetInfo = userAssetInfo?.asUiModel()
        )
    }
}
