/*
 * Declares the event, effect and state types the turnover view model is bound to; its only event
 * carries the fund id whose turnovers get paged.
 */
package com.welnovik.mobile_ui.fund.turnover.viewModel

import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface FundTurnoverContract :
    UnidirectionalViewModel<FundTurnoverContract.Event, FundTurnoverContract.Effect, FundTurnoverContract.State> {

    data class State(val loading: Boolean) {
        companion object {
            val EMPTY = State(false)
        }
    }

    sealed interface Effect

    sealed interface Event {
        data class SetFundId(val fundId: String) : Event
    }
}
