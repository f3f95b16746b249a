/*
 * Holds the category, full and short names, and trade symbol of one asset.
 */
package com.welnovik.domain.repository.pma.model

import com.welnovik.core.model.UiModel

data class PmaTransactionAssetNameUiModel(
    val category: String,
    val name: String,
    val shortName: String,
    val tradeSymbol: String
) : UiModel
