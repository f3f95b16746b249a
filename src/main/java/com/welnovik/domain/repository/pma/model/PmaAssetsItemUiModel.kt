/*
 * Describes one held asset by symbol, names, quantity, closing price and total value, plus
 * totalPureValueClosePriceRationToSum.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class PmaAssetsItemUiModel(
    val category: String,
    val name: String,
    val quantity: Int,
    val closePrice: Double,
    val shortName: String,
    val totalPureValueClosePriceRationToSum: Double,
    val totalValue: Double,
    val tradeSymbol: String
) : UiModel
