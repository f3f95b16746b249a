/*
 * Maps market asset JSON with snake_case keys onto a data class and converts it into the domain
 * MarketInfo; every price and return may be absent, so each is nullable.
 */
package com.welnovik.data.dataSource.remote.invest.model

import com.welnovik.domain.repository.invest.model.MarketInfo
import com.squareup.moshi.Json

data class MarketInfoDto(
    @Json(name = "asset_key") val assetKey: String,
    @Json(name = "fa_name") val name: String,
    @Json(name = "final_price") val finalPrice: Double?,
    @Json(name = "daily_return") val dailyReturn: Double?,
    @Json(name = "weekly_return") val weeklyReturn: Double?,
    @Json(name = "monthly_return") val monthlyReturn: Double?,
    @Json(name = "quarter_return") val quarterReturn: Double?,
    @Json(name = "semi_yearly_return") val semiYearlyReturn: Double?,
    @Json(name = "annual_return") val annualReturn: Double?,
    @Json(name = "overall_return") val overallReturn: Double?,
) {
    /**
     * Arguments are passed by position, so their order must match the MarketInfo constructor; null
     * values pass through unchanged.
     */
    fun toDomainModel() =
        MarketInfo(
            assetKey,
            name,
            finalPrice,
            dailyReturn,
            weeklyReturn,
            monthlyReturn,
            quarterReturn,
            semiYearlyReturn,
            annualReturn,
            overallReturn
        )
}
