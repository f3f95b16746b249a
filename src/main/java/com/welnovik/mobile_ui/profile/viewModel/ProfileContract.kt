/*
 * Defines the profile screen's contract with its view model, which takes typed events and exposes
 * both a state and separate effects. State holds the asynchronously loaded profile and settings
 * plus the flags for the biometric toggle, its two dialogs and the soft-update notice. Events
 * cover the initial data fetch, taps on menu entries and the biometric switch and dialog actions.
 * Effects carry navigation to login and message display.
 */
package com.welnovik.mobile_ui.profile.viewModel

import com.welnovik.domain.repository.general.model.ProfileSettingUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

/**
 * Profile screen contract
 */
interface ProfileContract :
    UnidirectionalViewModel<ProfileContract.Event, ProfileContract.Effect, ProfileContract.State> {
    /**
     * Profile and settings are wrapped in DataState so each can be loading, loaded or failed on
     * its own, while the remaining fields are plain flags and text.
     */
    data class State(
        val profile: DataState<ProfileUiModel>,
        val profileSetting: DataState<ProfileSettingUiModel>,
        val bioAuthToggle: Boolean,
        val supportPhoneNumber: String,
        val softUpdateExist: Boolean,
        val showEnableBioAuthEnrollmentDialog: Boolean,
        val showDisableBioAuthEnrollmentDialog: Boolean,
        val enableBioAuthDialogButtonLoading: Boolean
    ) {
        companion object {
            /**
             * Starting state with both data sources loading, every flag false and no support
             * number yet.
             */
            val EMPTY = State(
                profile = DataState.Loading,
                profileSetting = DataState.Loading,
                bioAuthToggle = false,
                supportPhoneNumber = "",
                softUpdateExist = false,
                showEnableBioAuthEnrollmentDialog = false,
                showDisableBioAuthEnrollmentDialog = false,
                enableBioAuthDialogButtonLoading = false
            )
        }
    }

    sealed interface Event {
        data object FetchInitialData : Event
        data object OnUserInfoClickEvent : Event
        data object SubmitVisitEvent : Event
        data object OnHistoryClickEvent : Event
        data object OnReferralClickEvent : Event
        data object OnProfileUpdateClickEvent : Event
        data object OnProfileFaqClickEvent : Event
        data object OnNavigateToPrizeClickEvent : Event
        data object OnFundTransactionsClickEvent : Event
        data object OnCallSupportClickEvent : Event
        data object OnProfileRegulationClickEvent : Event
        data object OnActivationClickEvent : Event
        /**
         * Carries the switch's new checked value rather than relying on the current bioAuthToggle
         * in state.
         */
        data class OnToggleBioAuthSwitch(val checked: Boolean) : Event
        data object OnProfileLogoutClickEvent : Event
        data object OnBioAuthEnableEnrollment : Event
        data object OnBioAuthDisableEnrollment : Event
        /**
         * Show tells whether the disable dialog should be opened or closed.
         */
        data class OnToggleDisableBioAuth(val show: Boolean) : Event
        data class OnToggleEnableBioAuth(val show: Boolean) : Event
    }

    /**
     * Effects are kept apart from State, unlike the dialog flags.
     */
    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * The message may be null.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }

}
