/*
 * Carries the asset identity attached to a transaction and copies its four strings unchanged into
 * PmaTransactionAssetNameUiModel.
 */
package com.welnovik.data.dataSource.remote.pma.model

import com.welnovik.core.model.Dto
import com.welnovik.domain.repository.pma.model.PmaTransactionAssetNameUiModel
import com.squareup.moshi.Json

/**
 * Moshi maps the short_name and trade_symbol JSON keys onto shortName and tradeSymbol.
 */
data class PmaTransactionAssetNameDTo(
    val category: String,

    val name: String,

    @Json(name = "short_name")
    val shortName: String,

    @Json(name = "trade_symbol")
    val tradeSymbol: String
) : Dto {
    override fun asUiModel(): PmaTransactionAssetNameUiModel =
        PmaTransactionAssetNameUiModel(
            category = category,
            name = name,
            shortName = shortName,
            tradeSymbol = tradeSymbol
        )
}
