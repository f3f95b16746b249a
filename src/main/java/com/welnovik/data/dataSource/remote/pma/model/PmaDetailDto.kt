/*
 * Decodes a portfolio summary with return figures, net asset value and a nested mwrrs list, then
 * builds the matching UI model.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.squareup.moshi.Json
import kotlinx.collections.immutable.toImmutableList

/**
 * Only impureMoneyWeightedReturn is nullable, so a null there is passed through; lastUpdate and
 * portfolioStartDate remain raw strings that are never parsed.
 */
data class PmaDetailDto(
    @Json(name = "impure_money_weighted_return")
    val impureMoneyWeightedReturn: Double?,
    @Json(name = "index_return")
    val indexReturn: Double,
    @Json(name = "last_update")
    val lastUpdate: String,
    @Json(name = "net_asset_value")
    val netAssetValue: Long,
    @Json(name = "portfolio_age_in_days")
    val portfolioAgeInDays: Int,
    @Json(name = "portfolio_start_date")
    val portfolioStartDate: String,
    @Json(name = "pure_money_weighted_return")
    val pureMoneyWeightedReturn: Double,
    val mwrrs: List<MwrrDto>,
) : Dto {
    /**
     * Converts each mwrrs entry through its own asUiModel, keeping order, then wraps the result as
     * an immutable list; an empty mwrrs gives an empty list.
     */
    override fun asUiModel() = PmaDetailUiModel(
        impureMoneyWeightedReturn = impureMoneyWeightedReturn,
        indexReturn = indexReturn,
        lastUpdate = lastUpdate,
        netAssetValue = netAssetValue,
        portfolioAgeInDays = portfolioAgeInDays,
        portfolioStartDate = portfolioStartDate,
        pureMoneyWeightedReturn = pureMoneyWeightedReturn,
        mwrrs = mwrrs.map { it.asUiModel() }.toImmutableList(),
    )
}
