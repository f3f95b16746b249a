/*
 * Groups Pma holdings into one list with a total percentage and value; the ImmutableList keeps the
 * list read-only once built.
 */
package com.welnovik.domain.repository.asset.model

import com.welnovik.core.model.UiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class PmaUiModel(
    val assets: ImmutableList<PmaAssetUiModel>,
    val totalPercentage: Double,
    val totalValue: Long,
) : UiModel {
    companion object {
        /**
         * Sample that repeats PmaAssetUiModel.PREVIEW three times; totalValue 50 is set directly
         * and is not summed from the entries' netAssetValue.
         */
        val PREVIEW =
            PmaUiModel(
                assets =
                    persistentListOf(
                        PmaAssetUiModel.PREVIEW,
                        PmaAssetUiModel.PREVIEW,
                        PmaAssetUiModel.PREVIEW,
                    ),
                totalPercentage = 100.0,
                totalValue = 50,
            )
    }
}
