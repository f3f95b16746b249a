/*
 * Ties the receipt screen's event, effect and state types together as the type parameters of
 * UnidirectionalViewModel, so an implementation takes Events, emits Effects and exposes State.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel

import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankTransactionReceiptContract :
    UnidirectionalViewModel<BankTransactionReceiptContract.Event, BankTransactionReceiptContract.Effect, BankTransactionReceiptContract.State> {

    sealed interface Event {
        data object SubmitVisitEvent : Event
        data object OnBankTransferFinishedClickEvent : Event
        data class FetchReceipt(val transactionUuid: String) : Event
        data class OnToggleModal(val show: Boolean) : Event
    }

    sealed interface Effect {
        /**
         * The message is nullable, so whoever handles this effect must cope with a missing text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }

    data class State(
        val receipt: DataState<BankTransactionUiModel>,
        val showShareReceiptModal: Boolean,
    ) {
        companion object {
            /**
             * The receipt starts as Loading and the share modal starts hidden, so the screen shows
             * a loading state before any receipt result arrives.
             */
            val EMPTY = State(
                receipt = DataState.Loading,
                showShareReceiptModal = false
            )
        }
    }
}
