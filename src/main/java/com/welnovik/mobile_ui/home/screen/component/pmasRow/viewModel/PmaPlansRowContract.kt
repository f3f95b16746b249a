/*
 * Defines the row's single input event and a state that wraps an immutable list of plan items in a
 * loading, success or error holder. The effect type has no cases.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel

import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

import kotlinx.collections.immutable.ImmutableList

interface PmaPlansRowContract : UnidirectionalViewModel<PmaPlansRowContract.Event, PmaPlansRowContract.Effect, PmaPlansRowContract.State> {

    sealed interface Event {
        data object FetchPmaPlans : Event
    }

    data class State(
        val pmaPlans: DataState<ImmutableList<PmaPlanItemUiModel>>,
    ) {
        companion object {
            /**
             * The row starts in Loading and stays there until a fetch result replaces it.
             */
            val EMPTY = State(DataState.Loading)
        }
    }

    sealed interface Effect {
    }
}
