/*
 * Maps one fund record from a JSON response onto the FundItemUiModel used by the UI layer. The
 * @Json annotations bind snake_case keys to camelCase properties, and unannotated properties keep
 * their own names as keys. asUiModel copies every field one to one and converts the nested user
 * asset info through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.home.model

import com.welnovik.core.model.Dto
import com.welnovik.data.dataSource.remote.asset.model.UserAssetInfoDto
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Moshi-generated adapter needs every non-null property, such as dsCode, aum or sellNav, to be
 * present. The return fields are nullable, so a missing or null return value simply arrives as
 * null.
 */
@JsonClass(generateAdapter = true)
data class FundItemDto(
    @Json(name = "ds_code")

    val dsCode: String,
    val type: String,
    val priority: Int,
    val aum: Double,
    @Json(name = "buy_nav")

    val buyNav: Int,
    @Json(name = "fund_icon")

    val fundIcon: String,
    @Json(name = "fund_name")

    val fundName: String,
    @Json(name = "fund_type")

    val fundType: String,
    @Json(name = "overall_return")

    val overallReturn: Double?,
    @Json(name = "annual_return")

    val annualReturn: Double?,
    @Json(name = "semi_yearly")

    val semiYearly: Double?,
    @Json(name = "monthly_return")

    val monthlyReturn: Double?,
    @Json(name = "quarter_return")

    val quarterReturn: Double?,
    @Json(name = "daily_return")

    val dailyReturn: Double?,
    @Json(name = "risk_type")

    val riskType: String,
    @Json(name = "sell_nav")

    val sellNav: Double,
    @Json(name = "updated_at")

    val updatedAt: String,
    @Json(name = "user_asset_info")

    val userAssetInfo: UserAssetInfoDto?,
) : Dto {

    /**
     * No rounding or defaulting happens here, so nullable returns stay null. A null userAssetInfo
     * yields a null userAssetInfo in the UI model.
     */
    override fun asUiModel(): FundItemUiModel {
        return FundItemUiModel(
            aum = aum,
            buyNav = buyNav,
            dsCode = dsCode,
            fundIcon = fundIcon,
            fundName = fundName,
            fundType = fundType,
            dailyReturn = dailyReturn,
            monthlyReturn = monthlyReturn,
            annualReturn = annualReturn,
            overallReturn = overallReturn,
            semiYearly = semiYearly,
            quarterReturn = quarterReturn,
            priority = priority,
            riskType = riskType,
            sellNav = sellNav,
            type = type,
            updatedAt = updatedAt,
            userAssetInfo = userAssetInfo?.asUiModel()
        )
    }


}
