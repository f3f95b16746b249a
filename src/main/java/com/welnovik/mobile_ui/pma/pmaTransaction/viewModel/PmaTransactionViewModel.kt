/*
 * Turns FetchInitialData events into calls to the fetch use case and publishes the outcome as
 * screen state. Events enter through event. Each fetch runs in its own coroutine in
 * viewModelScope, and its result is written into a MutableStateFlow that is exposed read-only.
 * Effects travel through a channel the view collects.
 */
package com.welnovik.mobile_ui.pma.pmaTransaction.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.pma.model.PmaTransactionUiModel
import com.welnovik.domain.usecase.pma.FetchPmaTransactionUseCase
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
@HiltViewModel
class PmaTransactionViewModel @Inject constructor(
    private val fetchPmaTransactionUseCase: FetchPmaTransactionUseCase,
) : ViewModel(),
    PmaTransactionContract {

    private val _state = MutableStateFlow(PmaTransactionContract.State.EMPTY)
    override val state: StateFlow<PmaTransactionContract.State> = _state.asStateFlow()

    /**
     * The default Channel has no buffer, so each send suspends until a collector receives it. Each
     * effect reaches one collector once rather than being replayed.
     */
    private val effectChannel = Channel<PmaTransactionContract.Effect>()
    override val effect: Flow<PmaTransactionContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: PmaTransactionContract.Event) {
        when (event) {
            is PmaTransactionContract.Event.FetchInitialData -> {
                fetchPmaTransactions(event.pmaId)
            }
        }
    }

    private fun fetchPmaTransactions(pmaId: String) {
        // Each event launches a separate coroutine, so repeated fetches run concurrently and the
        // last one to finish sets the state. The scope cancels them when the ViewModel is cleared.
        viewModelScope.launch {
            val result = fetchPmaTransactionUseCase(pmaId)
            // Success wraps the model unchanged. Failure becomes Error with the exception message,
            // or an empty string when the message is null.
            result.fold(
                onSuccess = { pmaAssetsUiModel ->
                    updatePmaAssets(DataState.Success(pmaAssetsUiModel))
                },
                onFailure = { throwable -> updatePmaAssets(DataState.Error(throwable.message.orEmpty())) },
            )
        }
    }

    private fun updatePmaAssets(transactions: DataState<PmaTransactionUiModel>) {
        // update applies the copy atomically and replaces only the transactions field.
        _state.update { it.copy(transactions = transactions) }
    }
}
