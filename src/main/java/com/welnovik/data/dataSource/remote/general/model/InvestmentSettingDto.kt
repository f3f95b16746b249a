/*
 * Parses the settings for each section of the investment screen and converts them into one
 * InvestmentSettings. Most sections delegate to their own asUiModel. The market slide, market
 * forecasting, funds list and PMA list are built here as InvestmentSettingsItem variants. Each
 * section stays null when its JSON key is missing.
 */
package com.welnovik.data.dataSource.remote.general.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.general.model.InvestmentSettings
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvestmentSettingDto(
    @Json(name = "market_silde")
    val marketSlide: GeneralItem?,
    @Json(name = "investment\u0640suggestions")
    val investmentSuggestions: InvestmentSuggestionsDto?,
    @Json(name = "funds_list")
    val fundsList: AssetsListDto?,
    @Json(name = "middle_banner")
    val middleBanner: MiddleBannerDto?,
    @Json(name = "pmas_list")
    val pmaList: AssetsListDto?,
    @Json(name = "podcast")
    val podcast: PodcastDto?,
    @Json(name = "market_forecasting")
    val marketForecasting: GeneralItem?,
    @Json(name = "investment_items")
    val investmentItems: InvestmentSolutionsDto?
) : Dto {
    /**
     * Market slide and market forecasting keep only the priority of their GeneralItem, and each is
     * dropped when that priority is null.
     */
    override fun asUiModel(): InvestmentSettings = InvestmentSettings(
        marketSlide = marketSlide?.priority?.let { InvestmentSettingsItem.MarketSlide(it) },
        investmentSuggestions = investmentSuggestions?.asUiModel(),
        fundsList = fundsList?.let {
            // A missing priority becomes 0. isVisible is true only when the JSON value is exactly
            // true, so null reads as hidden.
            InvestmentSettingsItem.FundsList(
                priority = it.priority ?: 0,
                title = it.title,
                isVisible = it.isVisible == true,
                additionalCard = it.additionalCard?.asUiModel()
            )
        },
        middleBanner = middleBanner?.asUiModel(),
        pmaList = pmaList?.let {
            // Unlike the funds list, the PMA list carries no visibility flag, even though it is
            // parsed from the same AssetsListDto type.
            InvestmentSettingsItem.PmaList(
                priority = it.priority ?: 0,
                title = it.title,
                additionalCard = it.additionalCard?.asUiModel()
            )
        },
        podcast = podcast?.asUiModel(),
        marketForecasting = marketForecasting?.priority?.let { InvestmentSettingsItem.MarketForecasting(it) },
        investmentItems = investmentItems?.asUiModel()
    )
}
