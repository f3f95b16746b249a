/*
 * Defines the reinvest dialog's unidirectional contract: the UI sends Events, reads State and
 * reacts to one-off Effects. State starts as EMPTY, with a zero percentage and a null save
 * response that stays null until a save is first attempted.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel

import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface ReinvestContract :
    UnidirectionalViewModel<ReinvestContract.Event, ReinvestContract.Effect, ReinvestContract.State> {
    data class State(
        val reinvestPercentage: Float,
        val saveReinvestResponse: DataState<Unit>?,
    ) {
        companion object {
            val EMPTY = State(
                reinvestPercentage = 0f,
                saveReinvestResponse = null
            )
        }
    }

    sealed interface Event {
        data class UpdateReinvestPercentage(val percentage: Float) : Event
        data class SaveNewInvestSetting(val fundId: String) : Event
    }

    sealed interface Effect {
        /**
         * Emitted once after a successful save.
         */
        data object DismissDialog : Effect
    }
}
