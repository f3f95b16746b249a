/*
 * Holds the fund chart's load state together with a selected index, and EMPTY starts it as Loading
 * at index 0.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart

import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList

data class FundChartUiState(
    val chart: DataState<ImmutableList<FundChartItemUiModel>>,
    val index: Int,
) {
    companion object {
        /**
         * Initial value for the view model's state flow before any fetch has run.
         */
        val EMPTY = FundChartUiState(
            chart = DataState.Loading,
            index = 0,
        )
    }
}
