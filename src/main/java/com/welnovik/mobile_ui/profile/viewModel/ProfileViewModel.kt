/*
 * Backs the profile screen with one immutable State, exposed as a StateFlow, and a stream of
 * one-shot Effects for the UI. On creation it starts three independent loads: the bio-auth
 * enrollment flag, the support phone number and the soft-update check. The FetchInitialData event
 * then loads the profile and its settings into DataState fields. Turning the bio-auth switch only
 * opens a confirm dialog; bioAuthToggle changes only after that dialog's enable or disable event
 * finishes its work. Most other events only record an analytics event, while failed fetches go to
 * onApiCallFailure, which can emit a login-navigation or message effect.
 */
package com.welnovik.mobile_ui.profile.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.ProfileSettingUiModel
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.usecase.bioAuth.ManageBioAuthEnrollmentUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.RetrieveCallSupportNumberUseCase
import com.welnovik.domain.usecase.general.SoftUpdateExistUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.onBoarding.bioAuth.BioAuthManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase,
    private val manageBioAuthEnrollment: ManageBioAuthEnrollmentUseCase,
    private val getCallSupportPhoneNumber: RetrieveCallSupportNumberUseCase,
    private val softUpdateExists: SoftUpdateExistUseCase,
    internal val bioAuthManager: BioAuthManager
) : ViewModel(), ProfileContract {

    /**
     * Starts at State.EMPTY. Every write goes through update with copy of a single field, so
     * coroutines that run at the same time (the three init loads, the two fetches) don't overwrite
     * each other's fields.
     */
    private val _state: MutableStateFlow<ProfileContract.State> =
        MutableStateFlow(ProfileContract.State.EMPTY)
    override val state: StateFlow<ProfileContract.State> = _state.asStateFlow()

    /**
     * A Channel built with no capacity argument is a rendezvous channel: send suspends until the
     * UI collects the effect, and each effect reaches one collector only once.
     */
    private val effectChannel = Channel<ProfileContract.Effect>()
    override val effect: Flow<ProfileContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * The three loads are separate coroutines, so the order in which their fields land in state is
     * not fixed.
     */
    init {
        checkIfBioAuthEnrollmentIsDone()
        fetchCallSupportPhoneNumber()
        fetchSoftUpdateExists()
    }

    /**
     * Sets the toggle from the stored enrollment flag so the switch matches whatever enrollment
     * already exists.
     */
    private fun checkIfBioAuthEnrollmentIsDone() = viewModelScope.launch {
        val result = manageBioAuthEnrollment.isEnrollmentInitialized()
        updateBioAuthToggle(result)
    }

    private fun fetchCallSupportPhoneNumber() = viewModelScope.launch {
        _state.update {
            it.copy(
                supportPhoneNumber = getCallSupportPhoneNumber.invoke()
            )
        }
    }

    private fun fetchSoftUpdateExists() = viewModelScope.launch {
        // Passes a fixed version string to the use case. Its Boolean answer is stored as
        // softUpdateExist.
        val softUpdateExist = softUpdateExists.invoke("2.8.6-01")
        _state.update {
            it.copy(softUpdateExist = softUpdateExist)
        }
    }

    /**
     * Dispatches UI events. Branches that do I/O or delays launch a coroutine and return at once,
     * so this call never blocks the caller.
     */
    override fun event(event: ProfileContract.Event) {
        when (event) {
            ProfileContract.Event.FetchInitialData -> {
                fetchProfile()
                fetchProfileSetting()
            }

            is ProfileContract.Event.OnToggleBioAuthSwitch -> {
                onBioAuthSwitchChanged(event.checked)
            }

            // Discards the enrollment data first, then waits 500 ms before closing the dialog and
            // another 500 ms before turning the toggle off. The UI sees the dialog close roughly
            // half a second before the switch flips.
            ProfileContract.Event.OnBioAuthDisableEnrollment -> viewModelScope.launch {
                manageBioAuthEnrollment.discardData()
                // update ui
                delay(500)
                updateShowDisableBioAuthEnrollmentDialog(false)
                delay(500)
                updateBioAuthToggle(false)
            }

            // The button shows loading while enrollment runs. Loading is cleared and the dialog is
            // hidden whatever the result, but the toggle turns on only after a successful
            // enrollment.
            ProfileContract.Event.OnBioAuthEnableEnrollment -> viewModelScope.launch {
                updateEnableBioAuthDialogButtonLoading(true)

                // The async block is awaited at once, so this coroutine suspends here until
                // enrollInBioAuth returns its Boolean.
                val isEnrolledSuccessfully =
                    async { bioAuthManager.enrollInBioAuth({}, {}) }.await()
                updateEnableBioAuthDialogButtonLoading(false)
                updateShowEnableBioAuthEnrollmentDialog(false)

                // On failure the toggle is left as it was, which still reflects the last confirmed
                // enrollment state.
                if (isEnrolledSuccessfully) {
                    // update ui
                    delay(500)
                    updateBioAuthToggle(true)
                }
            }

            is ProfileContract.Event.OnToggleDisableBioAuth -> updateShowDisableBioAuthEnrollmentDialog(
                false
            )

            is ProfileContract.Event.OnToggleEnableBioAuth -> updateShowEnableBioAuthEnrollmentDialog(
                false
            )

            ProfileContract.Event.SubmitVisitEvent -> submitProfileVisitEvent()
            ProfileContract.Event.OnFundTransactionsClickEvent -> onFundTransactionsClickEvent()
            ProfileContract.Event.OnHistoryClickEvent -> onHistoryClickEvent()
            ProfileContract.Event.OnNavigateToPrizeClickEvent -> onNavigateToPrizeClickEvent()
            ProfileContract.Event.OnReferralClickEvent -> onReferralClickEvent()
            ProfileContract.Event.OnUserInfoClickEvent -> onUserInfoClickEvent()
            ProfileContract.Event.OnCallSupportClickEvent -> onCallSupportClickEvent()
            ProfileContract.Event.OnActivationClickEvent -> onActivationClickEvent()
            ProfileContract.Event.OnProfileUpdateClickEvent -> onProfileUpdateClickEvent()
            ProfileContract.Event.OnProfileFaqClickEvent -> onProfileFaqClickEvent()
            ProfileContract.Event.OnProfileRegulationClickEvent -> onProfileRegulationClickEvent()
            ProfileContract.Event.OnProfileLogoutClickEvent -> onProfileLogoutClickEvent()
        }
    }


    /**
     * Unlike the click handlers below, this sets no eventType on the event, so it keeps whatever
     * createEvent uses when none is given.
     */
    private fun submitProfileVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(event = AppEvent.VisitProfile)
                    }
                )
            )
        }
    }

    /**
     * Each click handler sends a one-element array holding its own AppEvent with EventType.CLICK.
     * They differ only in the AppEvent.
     */
    private fun onFundTransactionsClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileTransactions)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onHistoryClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileOrders)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onNavigateToPrizeClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfilePrize)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onReferralClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileReferral)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onUserInfoClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileAccount)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onCallSupportClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileSupport)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onActivationClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonAccountActivationProfile)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onProfileUpdateClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileUpdate)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onProfileFaqClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileFaq)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onProfileRegulationClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileRegulation)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onProfileLogoutClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonProfileLogout)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    /**
     * Folds the repository result into profile. Success becomes DataState.Success and failure
     * becomes DataState.Error.
     */
    private fun fetchProfile() {
        viewModelScope.launch {
            fun onFetchProfileSuccess(profile: ProfileUiModel) {
                updateProfile(DataState.Success(profile))
            }

            fun onFetchProfileFailure(throwable: Throwable) {
                // onApiCallFailure is launched in its own coroutine because its effect send waits
                // for a collector. The Error state below is then written without waiting for the
                // UI to take the effect.
                viewModelScope.launch { onApiCallFailure(throwable) }
                // A null exception message becomes an empty string, so DataState.Error always gets
                // a non-null String.
                updateProfile(DataState.Error(throwable.message ?: ""))
            }

            profileRepository.fetchProfile().fold(onSuccess = { profile ->
                onFetchProfileSuccess(profile)
            }, onFailure = { throwable ->
                onFetchProfileFailure(throwable)
            })
        }
    }

    /**
     * Works like fetchProfile but writes profileSetting. The two fetches run in parallel, and
     * either can fail without touching the other's field.
     */
    private fun fetchProfileSetting() {
        viewModelScope.launch {
            fun onFetchProfileSettingSuccess(profileSetting: ProfileSettingUiModel) {
                updateProfileSetting(DataState.Success(profileSetting))
            }

            fun onFetchProfileSettingFailure(throwable: Throwable) {
                // Same as in fetchProfile: the effect send runs in its own coroutine so the Error
                // state is set right away.
                viewModelScope.launch { onApiCallFailure(throwable) }
                updateProfileSetting(DataState.Error(throwable.message ?: ""))
            }

            generalRepository.fetchProfileSetting().fold(onSuccess = { profileSetting ->
                onFetchProfileSettingSuccess(profileSetting)
            }, onFailure = { throwable ->
                onFetchProfileSettingFailure(throwable)
            })
        }
    }

    private fun updateProfile(value: DataState<ProfileUiModel>) {
        _state.update {
            it.copy(
                profile = value
            )
        }
    }

    private fun updateProfileSetting(value: DataState<ProfileSettingUiModel>) {
        _state.update { it.copy(profileSetting = value) }
    }


    /**
     * Does not change bioAuthToggle. true opens the enable dialog and false opens the disable
     * dialog; the toggle moves only after the matching enable or disable event completes.
     */
    private fun onBioAuthSwitchChanged(
        checked: Boolean
    ) {
        when (checked) {
            true -> {
                updateShowEnableBioAuthEnrollmentDialog(true)
            }

            false -> {
                updateShowDisableBioAuthEnrollmentDialog(true)
            }
        }
    }

    /**
     * The only writer of bioAuthToggle. It is called from the init check and after the enrollment
     * or discard flows.
     */
    private fun updateBioAuthToggle(value: Boolean) {
        _state.update {
            it.copy(bioAuthToggle = value)
        }
    }

    /**
     * Drives the loading state of the enable dialog's button during enrollment.
     */
    private fun updateEnableBioAuthDialogButtonLoading(value: Boolean) {
        _state.update {
            it.copy(enableBioAuthDialogButtonLoading = value)
        }
    }

    private fun updateShowEnableBioAuthEnrollmentDialog(value: Boolean) {
        _state.update {
            it.copy(showEnableBioAuthEnrollmentDialog = value)
        }
    }

    /**
     * Set to true by the switch-off path. It is set back to false by the discard flow or by
     * OnToggleDisableBioAuth.
     */
    private fun updateShowDisableBioAuthEnrollmentDialog(value: Boolean) {
        _state.update {
            it.copy(showDisableBioAuthEnrollmentDialog = value)
        }
    }

    // Sends the user to login on an auth failure, otherwise shows the error message.
    private suspend fun onApiCallFailure(ex: Throwable) {
        // Both callbacks send on the rendezvous channel, so this function suspends until the UI
        // collects the effect. The message effect carries ex.message, which may be null.
        handleHttpException(
            ex,
            { effectChannel.send(ProfileContract.Effect.OnNavigateToLogin) },
            { effectChannel.send(ProfileContract.Effect.OnDisplayMessage(ex.message)) }
        )
    }
}
