/*
 * Defines the fund history screen's contract: the state holds only a tab index, and four events
 * cover tab changes, the screen visit and two button clicks. The effect type declares no cases.
 */
package com.welnovik.mobile_ui.fund.history.viewModel

import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface HistoryContract : UnidirectionalViewModel<HistoryContract.Event, HistoryContract.Effect, HistoryContract.State> {

    data class State(val tabIndex: Int) {
        companion object {
            /**
             * The starting state has tab index 0.
             */
            val EMPTY = State(0)
        }
    }

    sealed interface Event {
        data class OnTabChanged(val tabIndex: Int) : Event
        data object SubmitVisitEvent : Event
        data object OnHistoryDetailClickEvent : Event
        data object OnHistoryTransactionClickEvent : Event
    }

    sealed interface Effect {
    }

}
