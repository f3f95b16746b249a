/*
 * Holds the fund asset sheet's UI state: the asset list wrapped in DataState, optional pie chart
 * data and a bank account sheet flag.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset

import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.fund.model.FundAssetUiModel
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList

data class FundAssetState(
    val fundAsset: DataState<ImmutableList<FundAssetUiModel>>,
    val pieChartData: PieChartData?,
    val showBankAccountSheet: Boolean,
) {
    companion object {
        /**
         * The starting state marks the asset list as Loading and uses PieChartData.EMPTY rather
         * than null.
         */
        val EMPTY = FundAssetState(
            fundAsset = DataState.Loading,
            pieChartData = PieChartData.EMPTY,
            showBankAccountSheet = false,
        )
    }
}
