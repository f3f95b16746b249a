/*
 * Defines the contract for the bank onboarding view model: the state it exposes, the events the UI
 * sends into it and the one-off effects it sends back. These are bound together as the three type
 * parameters of UnidirectionalViewModel.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.viewModel

import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.repository.general.model.BankPromotionUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankOnboardingContract : UnidirectionalViewModel<BankOnboardingContract.Event, BankOnboardingContract.Effect, BankOnboardingContract.State> {
    data class State(
        val timeLine: DataState<ActivationTimeLineUiModel>,
        val bankPromotion: DataState<BankPromotionUiModel>,
        val currentStep: String?,
        val isOnboardingStarted: Boolean,
        val screenProp: ScreenProp,
        val showLimitedAccount: Boolean,
        val isOnboardingInProgress:Boolean,
        val showSejamActivationModal: Boolean,
    ) {
        companion object {
            /**
             * In the starting state both remote sections are Loading and no step is selected.
             * isOnboardingInProgress starts true while isOnboardingStarted starts false.
             */
            val EMPTY = State(
                timeLine = DataState.Loading,
                bankPromotion = DataState.Loading,
                currentStep = null,
                isOnboardingStarted = false,
                screenProp = ScreenProp.EMPTY,
                showLimitedAccount = false,
                isOnboardingInProgress = true,
                showSejamActivationModal = false
            )
        }
    }

    sealed interface Event {
        data object FetchInitialData : Event
        data object FetchTimeLine : Event
        data object OnShowLimitedAccountSheet : Event
        data object OnBankPlayVideoClickEvent : Event
        data object OnStartOnboarding : Event
        data object OnStartOnboardingClickEvent : Event
        data object SubmitVisitEvent : Event
        data class OnSetScreenProp(val prop: ScreenProp) : Event
        /**
         * Carries the entered value together with optional stage and field keys, either of which
         * may be null.
         */
        data class OnNextStepButtonClick(
            val value: String,
            val stageKey: String?,
            val fieldKey: String?
        ) : Event
        data object GoToPreviousStep : Event
        /**
         * show gives the target visibility directly rather than flipping the current value.
         */
        data class ToggleSejamActivationModal(val show: Boolean) : Event
    }

    /**
     * Effects are one-time outputs rather than part of State, and OnDisplayMessage allows a null
     * message.
     */
    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
