/*
 * Defines the one-way contract for the detail screen. The only event shows or hides the share
 * receipt modal, State holds just that flag, and Effect declares no subtypes.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel

import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface BankTransactionDetailContract :
    UnidirectionalViewModel<BankTransactionDetailContract.Event, BankTransactionDetailContract.Effect, BankTransactionDetailContract.State> {
    sealed interface Event {
        /**
         * show sets the flag outright instead of flipping it.
         */
        data class OnToggleModal(val show: Boolean) : Event
    }

    sealed interface Effect
    data class State(
        val showShareReceiptModal: Boolean
    ) {
        companion object {
            /**
             * The modal starts hidden.
             */
            val EMPTY = State(
                showShareReceiptModal = false
            )
        }
    }
}
