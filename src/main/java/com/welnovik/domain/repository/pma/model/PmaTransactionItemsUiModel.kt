/*
 * Holds one transaction row: its asset, date, type, quantity, and both impure and pure price,
 * amount and profit figures.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class PmaTransactionItemsUiModel(
    val asset: PmaTransactionAssetNameUiModel,
    val date: String,
    val quantity: Double,
    val impureAveragePrice: Double,
    val impureTotalAmount: Double,
    val pureAveragePrice: Double,
    val pureProfitLoss: Double,
    val pureTotalAmount: Double,
    val transactionType: String
) : UiModel
