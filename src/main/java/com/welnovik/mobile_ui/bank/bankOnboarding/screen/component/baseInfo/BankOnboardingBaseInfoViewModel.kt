/*
 * Backs the bank onboarding base-info step by exposing the serial-number text, its error messages
 * and the support phone number as state flows for the UI. On creation it launches three
 * independent repository fetches, and each one writes its field only on success, so failures leave
 * it unchanged. isSerialNumberValid classifies input against the fetched national code. The
 * remaining methods send analytics events.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.designSystem.helper.convertPersianToEnglishNumbers
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.validation.ValidateLostNationalCardTrackingCodeUseCase
import com.welnovik.domain.usecase.core.validation.ValidateNationalCodeSerialNumberUseCase
import com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo.model.SerialNumberValidation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BankOnboardingBaseInfoViewModel @Inject constructor(
    private val validateSerialNumber: ValidateNationalCodeSerialNumberUseCase,
    private val validateTrackingCode: ValidateLostNationalCardTrackingCodeUseCase,
    private val profileRepository: ProfileRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel() {
    /**
     * Raw text as typed, at most 10 characters; digits are converted only inside
     * isSerialNumberValid, not here.
     */
    val serialNumber = MutableStateFlow("")
    /**
     * Stays null until fetchNationalCode succeeds; while it is null, no input can match it in
     * isSerialNumberValid.
     */
    private var _nationalCode: String? = null
    val errorMessages: MutableStateFlow<ImmutableList<WelnovikTextFieldMessageItem>> =
        MutableStateFlow(emptyList<WelnovikTextFieldMessageItem>().toImmutableList())
    private var _profile: ProfileUiModel? = null
    /**
     * Null until the app settings fetch succeeds, and it stays null if that fetch fails.
     */
    val supportPhoneNumber: MutableStateFlow<String?> = MutableStateFlow(null)

    init {
        fetchInitialData()
    }

    /**
     * The three fetches run as separate coroutines, so the order of these calls does not fix the
     * order in which they finish.
     */
    private fun fetchInitialData() {
        fetchProfile()
        fetchAppSetting()
        fetchNationalCode()
    }

    private fun fetchAppSetting() {
        viewModelScope.launch {
            generalRepository.fetchAppSetting().onSuccess {
                supportPhoneNumber.update { _ -> it.onbSupportNumber }
            }
        }
    }

    private fun fetchProfile() {
        viewModelScope.launch {
            profileRepository.fetchProfile().onSuccess {
                _profile = it
            }
        }
    }

    private fun fetchNationalCode() {
        viewModelScope.launch {
            profileRepository.fetchNationalCode().onSuccess {
                _nationalCode = it.nationalCode
            }
        }
    }

    fun onUpdateSerialNumber(value: String) {
        // Over-long input is dropped without updating state, so the field keeps its previous
        // value.
        if (value.length > 10) return
        serialNumber.update { value }
        // Any accepted edit clears all errors, including ones added through updateErrorMessages.
        errorMessages.update { emptyList<WelnovikTextFieldMessageItem>().toImmutableList() }
    }

    fun updateErrorMessages(message: WelnovikTextFieldMessageItem) {
        // Appends to a copy and keeps duplicates; the list only empties on the next accepted edit.
        val list = errorMessages.value.toMutableList()
        list.add(message)
        errorMessages.update { list.toImmutableList() }
    }

    fun isSerialNumberValid(value: String): SerialNumberValidation {
        // Converts the digits so that both validators and the national-code comparison see English
        // digits.
        val newValue = value.convertPersianToEnglishNumbers()

        // A valid serial number is returned first and is never compared with the national code;
        // only input that passes as a tracking code is.
        return if (validateSerialNumber(newValue)) {
            SerialNumberValidation.VALID
        } else if (validateTrackingCode(newValue)) {
            // A tracking code must not just repeat the user's national code
            if (newValue == _nationalCode) {
                SerialNumberValidation.IS_EQUAL_TO_NATIONAL_CODE
            } else {
                SerialNumberValidation.VALID
            }
        } else {
            SerialNumberValidation.NOT_VALID
        }
    }

    fun submitVisitEvent() {
        // The event is sent without waiting: the coroutine is cancelled along with viewModelScope,
        // and the use case's result is not used.
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(AppEvent.VisitBankConfirmInformation)
                }
            )
        }
    }

    fun onStartBankOnboardingClickEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(createEvent {
                event(AppEvent.ClickButtonBankConfirmInformationConfirmation)
                eventType(EventType.CLICK)
            })
        }
    }

    fun onVideoVerificationClickEvent() {
        viewModelScope.launch {
            newEventUserCase.invoke(createEvent {
                event(AppEvent.ClickButtonBankVerification)
                eventType(EventType.CLICK)
                attribution("Object ID", "middleeast")
                attribution("Type", "Bank")
            })
        }
    }
}
