/*
 * Defines the transfer amount screen's unidirectional contract: the screen sends Events, observes
 * a State holding a single text input entry, and Effect has no subtypes yet.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel

import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.model.TextInputEntry
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface TransferAmountContract :
    UnidirectionalViewModel<TransferAmountContract.Event, TransferAmountContract.Effect, TransferAmountContract.State> {

    sealed interface Event {
        data class SubmitVisitEvent(val transactionType: TransactionType) : Event
        /**
         * The balance travels with every amount change so the amount can be validated against it
         * without the view model keeping a balance of its own.
         */
        data class OnAmountChanged(val balance: Long, val amount: String) : Event
        data object OnAmountConfirmClickEvent : Event

    }

    sealed interface Effect

    // representation of screen's state
    data class State(
        val amount: TextInputEntry
    ) {
        companion object {
            val EMPTY = State(
                amount = TextInputEntry.EMPTY
            )
        }
    }
}
