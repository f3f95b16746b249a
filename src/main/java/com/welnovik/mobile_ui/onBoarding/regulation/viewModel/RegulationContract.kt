/*
 * Defines the event, state and effect types for the regulation view model's one-way data flow. The
 * only event asks for the regulation setting, and the state holds that setting as loading, success
 * or error.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel

import com.welnovik.domain.repository.general.model.RegulationSettingUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface RegulationContract : UnidirectionalViewModel<RegulationContract.Event, RegulationContract.Effect, RegulationContract.State> {
    sealed interface Event {
        data object FetchRegulationSetting : Event
    }

    data class State(val regulationSetting: DataState<RegulationSettingUiModel>) {
        companion object {
            /**
             * Starts in Loading, so the screen shows progress until the first fetch completes.
             */
            val EMPTY = State(DataState.Loading)
        }
    }

    sealed interface Effect
}
