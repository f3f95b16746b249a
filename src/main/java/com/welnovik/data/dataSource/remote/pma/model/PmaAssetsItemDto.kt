/*
 * Holds one portfolio asset row decoded from JSON and turns it into the domain-side UI model; the
 * @Json names map snake_case keys such as close_price onto the properties.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaAssetsItemUiModel
import com.squareup.moshi.Json

data class PmaAssetsItemDto(
    val category: String,
    val name: String,
    val quantity: Int,
    @Json(name = "close_price")
    val closePrice: Double,
    @Json(name = "short_name")
    val shortName: String,
    @Json(name = "total_pure_value_close_price_ration_to_sum")
    val totalPureValueClosePriceRationToSum: Double,
    @Json(name = "total_value")
    val totalValue: Double,
    @Json(name = "trade_symbol") val tradeSymbol: String,
) : Dto {
    /**
     * Copies every field across unchanged, so figures such as totalValue and closePrice keep the
     * server's values with no rounding or recomputation.
     */
    override fun asUiModel(): PmaAssetsItemUiModel = PmaAssetsItemUiModel(
        category = category,
        name = name,
        quantity = quantity,
        closePrice = closePrice,
        shortName = shortName,
        totalPureValueClosePriceRationToSum = totalPureValueClosePriceRationToSum,
        totalValue = totalValue,
        tradeSymbol = tradeSymbol,
    )
}
