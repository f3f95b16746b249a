/*
 * Declares the contract one view model implements, with Event inputs, one-off Effect outputs and a
 * State holding a loading flag, bound as UnidirectionalViewModel's three type arguments.
 */
package com.welnovik.mobile_ui.onBoarding.bioAuth.viewModel

import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BioAuthEnrollmentContract :
    UnidirectionalViewModel<BioAuthEnrollmentContract.Event, BioAuthEnrollmentContract.Effect, BioAuthEnrollmentContract.State> {

    data class State(
        val loading: Boolean
    ) {
        companion object {
            /**
             * Default state, with no loading shown.
             */
            val EMPTY = State(loading = false)
        }
    }

    sealed interface Event {
        data object RegisterBioAuthEnrollment : Event
        data class SetShowBioAuthEnrollment(val show: Boolean) : Event
    }

    sealed interface Effect {
        data object NavigateBack : Effect
        /**
         * The message may be null, so the handler needs its own fallback text.
         */
        data class ShowError(val message: String?) : Effect
    }
}
