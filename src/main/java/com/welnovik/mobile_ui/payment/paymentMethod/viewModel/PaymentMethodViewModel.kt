/*
 * Holds the payment-method screen's state and turns UI events into either state changes or
 * fire-and-forget analytics events. Incoming method info is filtered, sorted and given a default
 * selection once; later selections rewrite the isSelected flags of that stored list. Selection
 * changes depend on SetPaymentMethodInfo having run first, because until then there is no info to
 * update. Analytics calls each run in their own coroutine on viewModelScope and do not touch
 * state.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), PaymentMethodContact {

    private val _state: MutableStateFlow<PaymentMethodContact.State> =
        MutableStateFlow(PaymentMethodContact.State.EMPTY)
    /**
     * Read-only view of _state; every change goes through _state.update, which replaces the whole
     * State via copy.
     */
    override val state: StateFlow<PaymentMethodContact.State> = _state.asStateFlow()

    private val effectChannel = Channel<PaymentMethodContact.Effect>()
    /**
     * receiveAsFlow hands each sent effect to only one collector, so effects are consumed once
     * rather than replayed.
     */
    override val effect: Flow<PaymentMethodContact.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: PaymentMethodContact.Event) {
        // Events are split into three groups: state changes (info, selection, bank-account sheet)
        // and analytics submissions, each done by a private helper.
        when (event) {
            is PaymentMethodContact.Event.SetPaymentMethodInfo -> {
                val info = preparedPaymentMethodInfo(event.info)
                updatePaymentMethods(info)
            }

            is PaymentMethodContact.Event.OnSelectPaymentMethod -> {
                updatePaymentMethodsSelection(event.item)
            }

            is PaymentMethodContact.Event.OnToggleBankAccountSheet -> {
                _state.update {
                    it.copy(showFundBankAccountModal = event.show)
                }
            }

            is PaymentMethodContact.Event.SubmitVisitEvent -> {
                submitPaymentVisitEvent(
                    fundId = event.fundId,
                    amount = event.amount
                )
            }

            is PaymentMethodContact.Event.SubmitPaymentButtonClickEvent -> {
                submitPaymentButtonClickEvent(
                    fundId = event.fundId,
                    amount = event.amount,
                    paymentMethod = event.paymentMethod
                )
            }

            is PaymentMethodContact.Event.OnBuyFundPaymentClickEvent -> {
                onBuyFundPaymentClickEvent(fundId = event.fundId)
            }

            is PaymentMethodContact.Event.OnBuyFundReceiptClickEvent -> {
                onBuyFundReceiptClickEvent(fundId = event.fundId)
            }
        }
    }

    private fun submitPaymentVisitEvent(
        fundId: String,
        amount: String
    ) {
        // The coroutine is tied to viewModelScope, so a submission still in progress is cancelled
        // when the ViewModel is cleared. Unlike the click helpers, this one sets no eventType.
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.VisitPayment)
                    attribution(
                        key = "Object ID",
                        value = fundId
                    )
                    attribution(
                        key = "Amount",
                        value = amount
                    )
                }
            )
        }
    }

    private fun submitPaymentButtonClickEvent(
        fundId: String,
        amount: String,
        paymentMethod: String
    ) {
        viewModelScope.launch {
            // Same attribute keys as the visit event, plus "payment_method", so both events carry
            // the same fund and amount.
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonSubmitBuy)
                    eventType(EventType.CLICK)
                    attribution(
                        key = "Object ID",
                        value = fundId
                    )
                    attribution(
                        key = "Amount",
                        value = amount
                    )
                    attribution(
                        key = "payment_method",
                        value = paymentMethod
                    )
                }
            )
        }
    }

    private fun onBuyFundPaymentClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundPayment)
                    eventType(EventType.CLICK)
                    attribution(
                        key = "Object ID",
                        value = fundId
                    )
                }
            )
        }
    }

    private fun onBuyFundReceiptClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundUploadReceipt)
                    eventType(EventType.CLICK)
                    attribution(
                        key = "Object ID",
                        value = fundId
                    )
                }
            )
        }
    }


    /**
     * Stores the prepared info as given; any earlier selection is replaced by the default
     * selection made in preparedPaymentMethodInfo.
     */
    private fun updatePaymentMethods(result: PaymentMethodInfoUiModel) {
        _state.update {
            it.copy(
                paymentMethodInfo = result
            )
        }
    }

    private fun updatePaymentMethodsSelection(
        selected: PaymentMethodUiModel
    ) {
        // Without prepared info there is nothing to select, so the event is dropped.
        val previousPaymentMethods =
            _state.value.paymentMethodInfo ?: return

        // Entries are matched by pspName, not by identity. Every entry with the same name is
        // selected. Because all RECEIPT entries share one renamed label, choosing one receipt
        // entry selects them all. If nothing matches, every entry ends up unselected.
        val newList = previousPaymentMethods.paymentMethods.map { model ->
            if (model.pspName == selected.pspName)
                model.copy(isSelected = true)
            else
                model.copy(isSelected = false)
        }.toImmutableList()

        val nextPaymentMethods = previousPaymentMethods.copy(
            paymentMethods = newList
        )

        _state.update {
            it.copy(paymentMethodInfo = nextPaymentMethods)
        }
    }

    // Keeps only receipt and IPG methods, sorted by type, and preselects the first one
    private fun preparedPaymentMethodInfo(item: PaymentMethodInfoUiModel): PaymentMethodInfoUiModel {
        // sortedBy compares the type strings, so "IPG" sorts before "RECEIPT". For [RECEIPT a, IPG
        // b, CARD c], the result is [IPG b, RECEIPT a]. b is preselected, and c is dropped. The
        // sort is stable, so entries of the same type keep their incoming order.
        val filteredAndSortedList = item.paymentMethods
            .filter { it.paymentMethodType in listOf("RECEIPT", "IPG") }
            .sortedBy { it.paymentMethodType }
            .map { paymentMethod ->
                if (paymentMethod.paymentMethodType == "RECEIPT") {
                    // Every RECEIPT entry gets the same fixed pspName, which later serves as its
                    // selection key.
                    paymentMethod.copy(pspName = "پرداخت با فیش بانکی")
                } else {
                    paymentMethod
                }
            }
            .mapIndexed { index, model ->
                if (index == 0) {
                    // Only the first entry is forced to selected. Later entries keep the isSelected
                    // they arrived with, and an empty list leaves nothing selected.
                    model.copy(isSelected = true)
                } else {
                    model
                }
            }

        // Only the list is replaced; all other fields of the incoming info are carried over
        // unchanged.
        return item.copy(paymentMethods = filteredAndSortedList)
    }
}
