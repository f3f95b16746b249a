/*
 * Sends analytics events for the bank onboarding video preview step: one when the screen is
 * visited and one when its verification submit button is clicked. Each method launches in
 * viewModelScope, so an event still pending when the ViewModel is cleared is cancelled.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.video.step.previewVideo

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
class BankOnboardingVideoPreviewViewModel @Inject constructor(private val newEventUserCase: NewEventUserCase) :
    ViewModel() {

    fun submitVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitBankVideoVerification)
                }
            )
        }
    }
    fun onBankViewVerificationClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonBankVideoVerificationSubmit)
                    // Only the click event sets a type; the visit event keeps whatever createEvent
                    // uses by default.
                    eventType(EventType.CLICK)
                }
            )
        }
    }
}
