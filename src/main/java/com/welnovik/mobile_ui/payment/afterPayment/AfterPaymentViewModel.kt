/*
 * Exposes a stored return destination for the after-payment screen as a state flow and records
 * that screen's events. Construction starts a coroutine that fills returnDestination, so
 * collectors see an empty string until the use case returns. Each event method launches its own
 * coroutine in viewModelScope, builds an event with createEvent and passes it to newEventUserCase.
 * These methods share no state and can be called in any order.
 */
package com.welnovik.mobile_ui.payment.afterPayment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveBankLandingReturnDestinationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AfterPaymentViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    private val retrieveBankLandingReturnDestinationUseCase: RetrieveBankLandingReturnDestinationUseCase,
) : ViewModel() {

    /**
     * Holds "" until the load started in init finishes, then holds the use case's result.
     */
    val returnDestination = MutableStateFlow("")

    init {
        loadReturnDestination()
    }
    /**
     * The flag is sent as the text "true" or "false" under is_successful, and no event type is
     * set, unlike the two click methods.
     */
    fun submitAfterPaymentVisitEvent(isSuccessful: Boolean) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitPaymentResult)
                    attribution("is_successful", isSuccessful.toString())
                }
            )
        }
    }

    fun onBuyFundAfterPaymentClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonBuyFundAfterPayment)
                    eventType(EventType.CLICK)
                },
            )
        }
    }

    /**
     * The caller picks which AppEvent is sent.
     */
    fun submitRecommendationAfterPaymentButtonClickEvent(event: AppEvent) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    // this.event sends the call to the builder's function rather than to the
                    // parameter with the same name.
                    this.event(event)
                    eventType(EventType.CLICK)
                }
            )
        }
    }
    /**
     * Called only from init, so the value arrives after construction, not during it.
     */
    private fun loadReturnDestination() {
        viewModelScope.launch {
            val destination = retrieveBankLandingReturnDestinationUseCase()
            returnDestination.value=destination
        }
    }

}
