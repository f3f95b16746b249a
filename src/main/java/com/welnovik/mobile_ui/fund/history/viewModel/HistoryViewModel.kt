/*
 * Drives the fund history screen. The UI passes each HistoryContract event to event(), which
 * either writes a new tab index into the state flow or launches a call to the injected use case.
 * That call carries an AppEvent built with createEvent. State is exposed as a read-only StateFlow,
 * and effects are exposed as a flow over a channel.
 */
package com.welnovik.mobile_ui.fund.history.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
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

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), HistoryContract {

    /**
     * Begins at State.EMPTY, so tabIndex stays 0 until an OnTabChanged event arrives.
     */
    private val _state = MutableStateFlow(HistoryContract.State.EMPTY)
    override val state: StateFlow<HistoryContract.State> = _state.asStateFlow()
    /**
     * A default Channel is rendezvous, and receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel = Channel<HistoryContract.Effect>()
    override val effect: Flow<HistoryContract.Effect> = effectChannel.receiveAsFlow()


    override fun event(event: HistoryContract.Event) {
        // The when covers every case of the sealed Event type. OnTabChanged uses update to apply
        // the copy atomically. The other three cases only launch event submissions.
        when (event) {
            is HistoryContract.Event.OnTabChanged -> _state.update { it.copy(tabIndex = event.tabIndex) }
            is HistoryContract.Event.SubmitVisitEvent -> submitHistoryVisitEvent()
            is HistoryContract.Event.OnHistoryDetailClickEvent -> onHistoryDetailClickEvent()
            is HistoryContract.Event.OnHistoryTransactionClickEvent -> onHistoryTransactionClickEvent()
        }
    }

    private fun submitHistoryVisitEvent() {
        // Runs in viewModelScope, so the submission is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitFundOrders)
                }
            )
        }
    }

    private fun onHistoryDetailClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonOrdersDetails)
                    // Unlike the visit event, both click events also set their type to CLICK.
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun onHistoryTransactionClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonOrdersTransactions)
                    eventType(EventType.CLICK)
                }
            )
        }
    }
}
