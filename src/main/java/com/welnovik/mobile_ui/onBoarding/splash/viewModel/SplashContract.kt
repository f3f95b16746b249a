/*
 * Defines the splash screen's unidirectional contract: the UI sends Event values in, and the view
 * model exposes a State and emits one-off Effect values for navigation and messages. State starts
 * as EMPTY, with settings loading and the dialog, sheet and bio-check button all hidden.
 */
package com.welnovik.mobile_ui.onBoarding.splash.viewModel

import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface SplashContract :
    UnidirectionalViewModel<SplashContract.Event, SplashContract.Effect, SplashContract.State> {
    /**
     * Object events carry no data; the two toggle events carry the requested visibility as a
     * Boolean.
     */
    sealed interface Event {
        data object FetchInitialData : Event
        data class OnToggleHardUpdateDialog(val show: Boolean) : Event
        data class OnToggleAppStoreSheet(val show: Boolean) : Event
        data object CheckIfUserIsLoggedIn : Event
        data object DismissIsBioAuthEnrolledAndTokenIsStillValid : Event
    }

    sealed interface Effect {
        /**
         * The message is nullable, so the handler must cope with a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data class NavigateToNextScreen(val isBioCheckNeeded: Boolean) : Effect
        data object OnNavigateToLogin : Effect
    }

    data class State(
        val setting: DataState<AppSettingUiModel>,
        val showHardUpdateDialog: Boolean,
        val showAppStoreSheet: Boolean,
        val showBioCheckButton: Boolean,
    ) {

        companion object {
            val EMPTY = State(
                setting = DataState.Loading,
                showHardUpdateDialog = false,
                showAppStoreSheet = false,
                showBioCheckButton = false,
            )
        }
    }
}
