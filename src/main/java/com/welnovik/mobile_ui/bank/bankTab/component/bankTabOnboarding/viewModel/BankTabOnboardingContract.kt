/*
 * Declares the contract for the bank tab onboarding view model, tying the base
 * UnidirectionalViewModel to three nested types: Event inputs, one-off Effect outputs and a single
 * State snapshot.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabOnboarding.viewModel

import com.welnovik.domain.repository.bank.model.AccountWithOnbUiModel
import com.welnovik.domain.repository.bank.model.LandingAccountActivationUiModel
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

/**
 * Implementations must accept exactly these Event, Effect and State types, so adding a case to a
 * sealed interface forces every exhaustive when over it to handle that case.
 */
interface BankTabOnboardingContract :
    UnidirectionalViewModel<BankTabOnboardingContract.Event,
            BankTabOnboardingContract.Effect,
            BankTabOnboardingContract.State> {

    sealed interface Event {
        data object ReceiveCardClickEvent : Event
        data object FetchInitialData : Event
        data class OnBankAccountActivationClick(
            val accountWithOnb: AccountWithOnbUiModel,
        ) : Event

        data class OnToggleBankCardActivationDialog(val show: Boolean) : Event
        data class OnRequestCardClickEvent(val onbState: String) : Event
        data object OnContinueCardClickEvent : Event
        data object OnEditCardClickEvent : Event
    }

    sealed interface Effect {
        /**
         * The message is nullable, so a handler must cope with an effect that carries no text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
        data class HandleBankActivationResult(
            val result: LandingAccountActivationUiModel
        ) : Effect
    }

    data class State(
        val bankAccountActivation: DataStateEmpty<LandingAccountActivationUiModel>,
        val isOnboardingInProgress: Boolean,
        val showBankCardActivationDialog: Boolean,
        val showNoBankServiceErrorDialog: Boolean,
    ) {
        companion object {
            /**
             * The initial state has no activation data and all three flags false, so no dialog
             * shows before any event arrives.
             */
            val EMPTY = State(DataStateEmpty.Empty, false,false,false)
        }
    }
}
