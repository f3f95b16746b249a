/*
 * Represents one transaction row from the remote response and builds PmaTransactionItemsUiModel
 * from it, handing the nested asset to PmaTransactionAssetNameDTo.asUiModel and copying the rest
 * unchanged.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaTransactionItemsUiModel
import com.squareup.moshi.Json

data class PmaTransactionItemsDto(
    val asset: PmaTransactionAssetNameDTo,

    val date: String,

    val quantity: Double,

    @Json(name = "impure_average_price")
    val impureAveragePrice: Double,

    @Json(name = "impure_total_amount")
    val impureTotalAmount: Double,

    @Json(name = "pure_average_price")
    val pureAveragePrice: Double,

    @Json(name = "pure_profit_loss")
    val pureProfitLoss: Double,

    @Json(name = "pure_total_amount")
    val pureTotalAmount: Double,

    @Json(name = "transaction_type")
    val transactionType: String,
) : Dto {
    /**
     * The asset conversion runs as an argument, so the asset UI model is built before the item UI
     * model.
     */
    override fun asUiModel(): PmaTransactionItemsUiModel =
        PmaTransactionItemsUiModel(
            asset = asset.asUiModel(),
            date = date,
            quantity = quantity,
            impureAveragePrice = impureAveragePrice,
            impureTotalAmount = impureTotalAmount,
            pureAveragePrice = pureAveragePrice,
            pureProfitLoss = pureProfitLoss,
            pureTotalAmount = pureTotalAmount,
            transactionType = transactionType
        )
}
