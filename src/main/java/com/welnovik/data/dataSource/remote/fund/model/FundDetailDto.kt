/*
 * Holds a fund's detail record as parsed from JSON by Moshi and turns it into a FundDetailUiModel
 * for the domain layer. The @Json annotations map the payload's snake_case keys onto camelCase
 * properties. The conversion copies every field straight across and converts only the nested user
 * asset info, through its own asUiModel.
 */
package com.welnovik.data.dataSource.remote.fund.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.squareup.moshi.Json

/**
 * Key matching is by exact string, so marketMaker reads only the key "market_Maker" with that
 * casing, and isTradeable reads "is_tradable".
 */
data class FundDetailDto(
    val aum: Double,
    val priority: Int,
    val type: String,
    val cover: String,
    val caption: String?,
    val description: String?,
    @Json(name = "annual_return") val annualReturn: Double?,
    @Json(name = "buy_nav") val buyNav: Double,
    @Json(name = "daily_return") val dailyReturn: Double?,
    @Json(name = "ds_code") val dsCode: String,
    @Json(name = "fund_icon") val fundIcon: String?,
    @Json(name = "fund_name") val fundName: String?,
    @Json(name = "fund_type") val fundType: String,
    @Json(name = "monthly_return") val monthlyReturn: Double?,
    @Json(name = "overall_return") val overallReturn: Double?,
    @Json(name = "quarter_return") val quarterReturn: Double?,
    @Json(name = "risk_type") val riskType: String,
    @Json(name = "sell_nav") val sellNav: Double,
    @Json(name = "semi_yearly") val semiYearly: Double?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "image_cover") val imageCover: String?,
    @Json(name = "is_tradable") val isTradeable: Boolean,
    @Json(name = "manager_name") val managerName: String?,
    @Json(name = "market_Maker") val marketMaker: String?,
    @Json(name = "prospectus_link") val prospectusLink: String?,
    @Json(name = "start_date") val startDate: String?,
    @Json(name = "statute_link") val statuteLink: String?,
    @Json(name = "video_link") val videoLink: String?,
    @Json(name = "terms_link") val termsLink: String?,
    @Json(name = "min_buy_tradable_amount") val minBuyTradableAmount: Long?,
    @Json(name = "user_asset_info") val userAssetInfo: FundUserAssetInfoDto?,
    @Json(name = "has_agreement") val hasAgreement: Boolean,
) : Dto {
    // Arguments are passed by position, so their order must follow FundDetailUiModel's
    // constructor. Many neighbours share a type, such as the runs of String? links and Double?
    // returns, so a reorder there would swap values without a compile error. The safe call keeps a
    // missing userAssetInfo as null rather than failing.
    override fun asUiModel() = FundDetailUiModel(
        aum,
        priority,
        type,
        cover,
        caption,
        description,
        annualReturn,
        buyNav,
        dailyReturn,
        dsCode,
        fundIcon,
        fundName,
        fundType,
        monthlyReturn,
        overallReturn,
        quarterReturn,
        riskType,
        sellNav,
        semiYearly,
        updatedAt,
        imageCover,
        isTradeable,
        managerName,
        marketMaker,
        prospectusLink,
        startDate,
        statuteLink,
        videoLink,
        termsLink,
        minBuyTradableAmount,
        userAssetInfo?.asUiModel(),
        hasAgreement
    )
}
