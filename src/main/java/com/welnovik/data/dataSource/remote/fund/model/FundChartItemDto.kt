/*
 * Holds one fund chart point parsed from JSON and copies its two date fields and three prices
 * unchanged into FundChartItemUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.squareup.moshi.Json

data class FundChartItemDto(
    val date: String,
    @Json(name = "buy_price")
    val buyPrice: String?,
    @Json(name = "final_price")
    val finalPrice: String?,
    @Json(name = "jdate")
    val jDate: String,
    @Json(name = "sell_price")
    val sellPrice: String?
) :Dto {

    override fun asUiModel(): FundChartItemUiModel {
        return FundChartItemUiModel(date, buyPrice, finalPrice, jDate, sellPrice)
    }
}
