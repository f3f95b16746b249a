/*
 * Holds the state, input events and one-off effects for the history list's unidirectional view
 * model. The screen sends UpdateFundId with its three optional route values, the state keeps them,
 * and effects either carry a message to show or ask for navigation to login.
 */
package com.welnovik.mobile_ui.fund.history.screen.component

import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface HistoryListContract : UnidirectionalViewModel<HistoryListContract.Event, HistoryListContract.Effect, HistoryListContract.State> {
    data class State(
        val fundId: String?,
        val serviceType: String?,
        val serviceTrackingCode: String?
    ) {
        companion object {
            /**
             * This is the starting state before any UpdateFundId arrives, with every field null.
             */
            val EMPTY = State(
                fundId = null,
                serviceType = null,
                serviceTrackingCode = null
            )
        }
    }

    sealed interface Event {
        data class UpdateFundId(
            val fundId: String?,
            val serviceType: String?,
            val serviceTrackingCode: String?
        ) : Event
    }

    sealed interface Effect {
        data class OnDisplayMessage(
            val message: String?
        ) : Effect

        data object OnNavigateToLogin : Effect
    }
}
