/*
 * Holds the state for the payment-options screen. It reads the wallet id from the navigation
 * arguments, loads that wallet's payment options into a StateFlow and sends click analytics
 * events. Loading starts in onStart when the flow is first collected, and the result is shared
 * while the UI stays subscribed. The screen only needs to collect paymentOptions.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.bnpl.paymentOptions.model.BnplPaymentOption
import com.welnovik.domain.usecase.bnpl.paymentOptions.GetBnplPaymentOptionsUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.fetch
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class BnplCardPaymentOptionsViewModel @Inject constructor(
    private val getCardOptions: GetBnplPaymentOptionsUseCase,
    private val newEventUserCase: NewEventUserCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws IllegalStateException when the view model is built if wallet_id is absent, so the
     * screen must be opened through a route that supplies it.
     */
    val walletId: String = checkNotNull(savedStateHandle[WALLET_ID])

    private val _paymentOptions = MutableStateFlow<DataState<ImmutableList<BnplPaymentOption>>>(
        DataState.Loading
    )

    // Options are loaded when the first collector subscribes.
    val paymentOptions: StateFlow<DataState<ImmutableList<BnplPaymentOption>>> = _paymentOptions
        .onStart {
            // fetch is given the call to getCardOptions for this wallet and writes into
            // _paymentOptions, which this same flow emits. onStart runs again, and so fetches
            // again, whenever collection restarts after the 5-second WhileSubscribed window has
            // expired with no subscribers.
            _paymentOptions.fetch({ getCardOptions(walletId) })
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            DataState.Loading
        )

    fun sendUserInteractionEvent(event: AppEvent, attributes: List<Pair<String, String>>) {
        // Sending runs in viewModelScope, so the caller is not blocked and the send is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)

                    // Each pair becomes one attribute, key first and value second. An empty list
                    // sends the event with no attributes.
                    attributes.forEach {
                        attribution(it.first, it.second)
                    }
                }
            )
        }
    }
}
