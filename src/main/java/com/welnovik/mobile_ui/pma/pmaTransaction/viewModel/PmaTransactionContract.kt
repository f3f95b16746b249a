/*
 * Defines the screen's contract: one event requests transaction data for a pma id, and state holds
 * that data as a DataState.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction.viewModel

import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel

interface PmaTransactionContract :
    UnidirectionalViewModel<PmaTransactionContract.Event, PmaTransactionContract.Effect, PmaTransactionContract.State> {

    sealed interface Event {
        data class FetchInitialData(val pmaId: String) : Event
    }

    sealed interface Effect

    data class State(val transactions: DataState<PmaTransactionUiModel>) {
        companion object {
            /**
             * Starts in Loading until the first fetch result replaces it.
             */
            val EMPTY = State(
                transactions = DataState.Loading,
            )
        }
    }
}
