/*
 * Defines the contract for the PMA plan view model: the screen state, the events the UI sends in,
 * and the one-off effects sent back out. The three are bound together through
 * UnidirectionalViewModel's type parameters. The state holds four separately loaded parts, each
 * wrapped in its own DataState, so their loading status is tracked separately.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.viewModel

import com.welnovik.domain.repository.activation.model.PmaPendingOrdersUiModel
import com.welnovik.domain.repository.general.model.PmaPlanSettingRootUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

import kotlinx.collections.immutable.ImmutableList

interface PmaPlanContract :
    UnidirectionalViewModel<PmaPlanContract.Event, PmaPlanContract.Effect, PmaPlanContract.State> {
    data class State(
        val pmaSetting: DataState<ImmutableList<PmaPlanSettingRootUiModel>>,
        val pma: DataState<PmaPlanDetailUiModel>,
        val video: DataState<VideoUiModel>,
        val pendingOrders: DataState<ImmutableList<PmaPendingOrdersUiModel>>
    ) {
        companion object {
            /**
             * Every field starts as DataState.Loading, so a new screen shows all four parts as
             * loading until the view model replaces them.
             */
            val EMPTY = State(
                pmaSetting = DataState.Loading,
                pma = DataState.Loading,
                video = DataState.Loading,
                pendingOrders = DataState.Loading
            )
        }
    }


    sealed interface Event {
        data class SubmitVisitEvent(val pmaId: String) : Event
        /**
         * This event carries the id of the plan to load.
         */
        data class FetchPmaPlan(val id: String) : Event
    }

    /**
     * Effects are one-time signals to the UI, such as navigating to login or showing a message,
     * and they are kept separate from the persistent State.
     */
    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * The message is nullable, so this effect can be emitted without any text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }
}
