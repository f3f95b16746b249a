/*
 * Declares the events, one-off effects and state that a view model implementing this contract
 * exchanges through UnidirectionalViewModel. State holds just two modal visibility flags, and the
 * two account events and OpenLinkOnBrowser each carry an ActionOnBankCard.
 */
package com.welnovik.mobile_ui.bank.setting.viewModel

import com.welnovik.mobile_ui.bank.setting.screen.model.ActionOnBankCard
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankCardSettingContract :
    UnidirectionalViewModel<BankCardSettingContract.Event, BankCardSettingContract.Effect, BankCardSettingContract.State> {

    sealed interface Event {
        data class ToggleShareModal(val show: Boolean) : Event
        data class ToggleBlockAccountConfirmationModal(val show: Boolean) : Event
        /**
         * Carries the same uuid and action pair as OnBlockAccount, so only the event type tells
         * them apart.
         */
        data class OnChangeAccountFirstPassword(val uuid: String, val action: ActionOnBankCard) : Event
        data class OnBlockAccount(val uuid: String, val action: ActionOnBankCard) : Event
    }

    sealed interface Effect {
        data class OnDisplayMessage(val message: String?) : Effect
        data class OpenLinkOnBrowser(val link: String, val action: ActionOnBankCard) : Effect
        data object OnNavigateToLogin : Effect
    }

    data class State(
        val showShareModal: Boolean,
        val showBlockAccountModal: Boolean,
    ) {
        companion object {
            /**
             * Initial value with both modals hidden.
             */
            val EMPTY = State(
                showShareModal = false,
                showBlockAccountModal = false,
            )
        }
    }
}
