/*
 * Immutable summary of a user's fund holdings: a list of FundItemUiModel entries with a total
 * percentage and a total value for display.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FundUiModel(
    val assets: ImmutableList<FundItemUiModel>,
    val totalPercentage: Double,
    val totalValue: Long,
) : UiModel {
    companion object {
        /**
         * Sample instance with one FundItemUiModel.PREVIEW entry; its totals are given directly
         * rather than summed.
         */
        val PREVIEW =
            FundUiModel(
                assets = persistentListOf(FundItemUiModel.PREVIEW),
                totalPercentage = 100.0,
                totalValue = 50,
            )
    }
}
