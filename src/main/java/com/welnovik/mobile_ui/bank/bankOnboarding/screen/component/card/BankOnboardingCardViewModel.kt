/*
 * Sends analytics events for the bank card selection screen. Each public method launches a
 * coroutine in viewModelScope, builds an event with createEvent and passes it to the injected use
 * case. Sending is therefore asynchronous, and the caller does not wait for it.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class BankOnboardingCardViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase
) : ViewModel() {
    /**
     * Call this when the screen is visited; it sends only the event name, with no attributes.
     */
    fun submitVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitBankSelectCard)
                }
            )
        }
    }

    /**
     * Records the chosen color as the card_color attribute, together with a CLICK event type and
     * two fixed attributes.
     */
    fun onSelectCardColorClickEvent(cardColor: String) {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(
                        AppEvent.ClickButtonBankSelectCardColor
                    )
                    attribution(
                        "card_color", cardColor
                    )
                    eventType(EventType.CLICK)
                    attribution(
                        "Object ID", "middleeast"
                    )
                    attribution(
                        "Type", "Bank"
                    )
                }
            )
        }
    }

}
