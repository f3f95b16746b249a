/*
 * Holds the contract for the funds row: the UI sends FetchFunds, and State carries the fund list
 * wrapped in a DataState that starts as Loading.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel

import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface FundsRowContract :
    UnidirectionalViewModel<FundsRowContract.Event, FundsRowContract.Effect, FundsRowContract.State> {

    data class State(
        val funds: DataState<ImmutableList<FundItemUiModel>>,
    ) {
        companion object {
            val EMPTY = State(
                funds = DataState.Loading
            )
        }
    }

    sealed interface Event {
        /**
         * showChart decides whether chart data is also requested for each listed fund.
         */
        data class FetchFunds(val showChart: Boolean) : Event
    }

    sealed interface Effect
}
