/*
 * Drives the bank transaction receipt screen by routing UI events through event() to a receipt
 * fetch, a share-modal toggle, or analytics logging. Fetch results go into one state flow as a
 * loading, success or error DataState, and the update time is reformatted before success is
 * published. Failures also pass through handleHttpException, which sends one-shot effects over a
 * channel so the screen either navigates to login or shows a message.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bank.BankRepository
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptContract.Effect
import com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptContract.Event
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BankTransactionReceiptViewModel @Inject constructor(
    private val bankRepository: BankRepository,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), BankTransactionReceiptContract {

    /**
     * State starts at EMPTY, and every change goes through update with copy, so fields that are
     * not being changed keep their current values.
     */
    private val _state = MutableStateFlow(BankTransactionReceiptContract.State.EMPTY)
    override val state: StateFlow<BankTransactionReceiptContract.State> = _state.asStateFlow()

    /**
     * The channel is exposed with receiveAsFlow, so each effect reaches only one collector, and
     * send suspends until a collector takes it.
     */
    private val effectChannel = Channel<BankTransactionReceiptContract.Effect>()
    override val effect: Flow<BankTransactionReceiptContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: Event) {
        when (event) {
            is Event.FetchReceipt -> fetchReceipt(event.transactionUuid)
            is Event.OnToggleModal -> _state.update { it.copy(showShareReceiptModal = event.show) }
            is Event.SubmitVisitEvent -> submitVisitEvent()
            is Event.OnBankTransferFinishedClickEvent -> onBankTransferFinishedClickEvent()
        }
    }

    private fun updateReceipt(receipt: DataState<BankTransactionUiModel>) =
        _state.update { it.copy(receipt = receipt) }

    /**
     * Loading is set before the repository call so the screen can show progress; a repeated
     * FetchReceipt launches another coroutine, and whichever call finishes last writes the final
     * state.
     */
    private fun fetchReceipt(transactionUuid: String) {
        viewModelScope.launch {
            updateReceipt(DataState.Loading)

            bankRepository.fetchBankTransactionReceipt(transactionUuid)
                .onSuccess { fetchSuccess(it) }
                .onFailure { fetchFailure(it) }
        }
    }

    private fun fetchSuccess(receipt: BankTransactionUiModel) {
        // Only updatedAt is rewritten, converted with the Persian date use case and the pattern
        // shown; a null updatedAt stays null.
        val preparedReceiptData = receipt.copy(
            updatedAt = receipt.updatedAt?.let { persianDateConvertorUseCase(it, outputPattern = "Y/m/d H:i:s") }
        )
        updateReceipt(DataState.Success(preparedReceiptData))
    }

    private fun fetchFailure(throwable: Throwable) {
        // A throwable without a message becomes an empty error text; the state changes at once,
        // while the effect is sent from its own coroutine and waits for the screen to collect it.
        updateReceipt(DataState.Error(throwable.message ?: ""))
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun submitVisitEvent(){
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.VisitTransactionReceiptBank)
                    }
                )
            )
        }
    }

    private fun onBankTransferFinishedClickEvent(){
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankTransferFinished)
                        // Only this event sets a type, CLICK; the visit event sets none.
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        // Unauthorized errors navigate to login; any other error shows the exception message,
        // which may be null.
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(Effect.OnNavigateToLogin) },
            onOtherException = { effectChannel.send(Effect.OnDisplayMessage(ex.message)) },
        )
    }

}
