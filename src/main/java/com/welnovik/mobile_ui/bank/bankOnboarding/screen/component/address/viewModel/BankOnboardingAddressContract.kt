/*
 * Defines the event, effect and state types for the bank onboarding address step and binds them,
 * in Event, Effect, State order, as the type arguments of UnidirectionalViewModel. Event values
 * describe user actions, State holds what the screen renders, and Effect carries navigation and
 * message signals.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.address.viewModel

import com.welnovik.domain.repository.activation.model.AddressUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankOnboardingAddressContract :
    UnidirectionalViewModel<BankOnboardingAddressContract.Event, BankOnboardingAddressContract.Effect, BankOnboardingAddressContract.State> {

    sealed interface Event {
        data object RefreshAddressList : Event
        /**
         * show carries the wanted visibility, so one event type both opens and closes the dialog.
         */
        data class OnToggleAddAddressDialog(val show: Boolean) : Event
        data class UpdateSelectedAddress(val item: AddressUiModel.AddressItemUiModel) : Event
        data object SubmitVisitEvent : Event
        data class OnAddressListItemClick(val item: AddressUiModel.AddressItemUiModel) : Event
        data object OnBankAddressConfirmClickEvent : Event
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect
        /**
         * message is nullable, so any handler must cope with a null text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }

    data class State(
        val addresses: DataState<AddressUiModel>,
        val selectedAddress: AddressUiModel.AddressItemUiModel?,
        val showAddAddressDialog: Boolean
    ) {
        companion object {
            /**
             * Starting state before any address list arrives, with a null selectedAddress meaning
             * no address is chosen yet.
             */
            val EMPTY = State(
                addresses = DataState.Loading,
                selectedAddress = null,
                showAddAddressDialog = false
            )
        }
    }
}
