/*
 * Keeps the timeline screen's rule-confirmation flag as a flow that starts false, and reports the
 * start-onboarding button click as a CLICK analytics event through the injected use case.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.timeLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update

@HiltViewModel
class BankOnboardingTimeLineViewModel @Inject constructor(private val newEventUserCase: NewEventUserCase) :
    ViewModel() {

    private val _isRuleConfirmed = MutableStateFlow(false)
    val isRuleConfirmed get() = _isRuleConfirmed

    fun onUpdateConfirmRule(value: Boolean) {
        // Sets the given value whatever the previous one was, so repeated calls with the same
        // value leave the state unchanged.
        _isRuleConfirmed.update { value }
    }

    fun onStartBankOnboardingClickEvent(message: String) {
        // Runs in viewModelScope, so the handler returns at once and the send is cancelled if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            // Sends a one-element array holding a single event, with the caller's text attached
            // under the "message" attribution.
            newEventUserCase.invoke(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonBankStagingStart)
                        attribution("message", message)
                        eventType(EventType.CLICK)
                    })
            )
        }
    }
}
