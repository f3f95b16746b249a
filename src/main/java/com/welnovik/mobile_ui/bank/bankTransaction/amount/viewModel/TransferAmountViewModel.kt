/*
 * Drives the transfer amount screen through its contract. Amount changes are validated at once and
 * written into the state flow. Visit and confirm-click events are not validated; they are sent
 * through NewEventUserCase in coroutines launched in viewModelScope. The effect flow comes from a
 * channel that this class never sends to.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.MoneyTransferValidation
import com.welnovik.domain.usecase.core.validation.MoneyTransferValidationUseCase
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType

import com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountContract.Effect
import com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountContract.Event
import com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountContract.State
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
class TransferAmountViewModel @Inject constructor(
    private val moneyTransferAmountValidationUseCase: MoneyTransferValidationUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), TransferAmountContract {

    /**
     * The state starts as State.EMPTY, and the screen reads it only through the read-only state
     * flow.
     */
    private val _state = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Channel() with default capacity is a rendezvous channel, so a send would suspend until a
     * collector receives it. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<Effect>()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    override fun event(event: Event) {
        when (event) {
            is Event.OnAmountChanged -> {
                // Validation runs synchronously on the caller's thread, using the raw input string
                // and the balance carried by the event.
                val validationResult = moneyTransferAmountValidationUseCase(
                    balance = event.balance,
                    amount = event.amount
                )
                // The typed string is stored even when it is invalid, so the field keeps showing
                // what was entered. hasError is true for any result other than ValidAmount. errors
                // always holds exactly one element, the latest result, and this includes
                // ValidAmount.
                _state.update {
                    it.copy(
                        amount = it.amount.copy(
                            value = event.amount,
                            hasError = validationResult !is MoneyTransferValidation.ValidAmount,
                            errors = listOf(validationResult)
                        )
                    )
                }
            }

          is Event.SubmitVisitEvent -> submitVisitEvent(transactionType =  event.transactionType)
           is Event.OnAmountConfirmClickEvent ->  onAmountConfirmClickEvent()
        }
    }

    private fun submitVisitEvent(transactionType: TransactionType) {
        // The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared. CARD
        // maps to VisitBankC2C and IBAN maps to VisitBankMoneyTransfer, and neither sets an event
        // type.
        viewModelScope.launch {
            when (transactionType) {
                is TransactionType.CARD -> {
                    newEventUserCase(
                        createEvent {
                            event(AppEvent.VisitBankC2C)
                        }
                    )
                }

                is TransactionType.IBAN -> {
                    newEventUserCase(createEvent { event(AppEvent.VisitBankMoneyTransfer) })
                }
            }

        }
    }

    private fun onAmountConfirmClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    // Unlike the visit events, the confirm click is explicitly tagged with
                    // EventType.CLICK.
                    event(AppEvent.ClickButtonBankTransferInitialized)
                    eventType(EventType.CLICK)
                }
            )
        }
    }
}
