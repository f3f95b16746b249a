/*
 * Keeps the detail screen's modal flag in a StateFlow that starts from State.EMPTY and changes
 * only through event. Effects are exposed from a Channel as a Flow.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class BankTransactionDetailViewModel
@Inject
constructor() : ViewModel(), BankTransactionDetailContract {

    private val _state = MutableStateFlow(BankTransactionDetailContract.State.EMPTY)
    // The UI gets a read-only view; only this class writes _state.
    override val state: StateFlow<BankTransactionDetailContract.State> = _state.asStateFlow()

    private val effectChannel = Channel<BankTransactionDetailContract.Effect>()
    // receiveAsFlow hands each effect to a single collector. With the default rendezvous Channel,
    // a send suspends until it is collected.
    override val effect: Flow<BankTransactionDetailContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: BankTransactionDetailContract.Event) {
        when (event) {
            is BankTransactionDetailContract.Event.OnToggleModal -> {
                // StateFlow ignores values equal to the current one, so sending the same show
                // value twice emits nothing new.
                _state.update {
                    it.copy(showShareReceiptModal = event.show)
                }
            }
        }
    }
}
