/*
 * Holds the stock part of a user's assets: the per-asset entries plus a stored total percentage
 * and total value.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class StockUiModel(
    val assets: ImmutableList<StockAssetUiModel>,
    val totalPercentage: Double,
    val totalValue: Long,
) : UiModel {
    companion object {
        /**
         * The preview repeats one sample asset three times, and its totals are fixed numbers
         * rather than sums of those assets.
         */
        val PREVIEW = StockUiModel(
            assets = persistentListOf(
                StockAssetUiModel.PREVIEW,
                StockAssetUiModel.PREVIEW,
                StockAssetUiModel.PREVIEW,
            ),
            totalPercentage = 100.0,
            totalValue = 50,
        )
    }
}
