/*
 * Drives the referral onboarding page. The screen passes ReferralContract events to event(), which
 * either starts data loads or records analytics through newEventUserCase. Three loads (referral,
 * profile and referral state) each own one field of a single state flow. Each load marks its field
 * Loading, then sets it to Success or Error, so they can finish in any order without overwriting
 * each other. One-shot navigation and message effects go through a channel that the UI collects as
 * a flow.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.ReferralUiModel
import com.welnovik.domain.repository.profile.ProfileRepository
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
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
class ReferralViewModel @Inject constructor(

    private val generalRepository: GeneralRepository,
    private val profileRepository: ProfileRepository,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), ReferralContract {

    /**
     * Starts as EMPTY. Every change goes through update with copy, so coroutines writing at the
     * same time each replace only their own field atomically.
     */
    private val _state: MutableStateFlow<ReferralContract.State> =
        MutableStateFlow(ReferralContract.State.EMPTY)
    override val state: StateFlow<ReferralContract.State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until the UI receives. Effects are not
     * dropped, but a sender waits while nothing collects, and receiveAsFlow hands each effect to
     * only one collector.
     */
    private val effectChannel = Channel<ReferralContract.Effect>()
    override val effect: Flow<ReferralContract.Effect> = effectChannel.receiveAsFlow()

    override fun event(event: ReferralContract.Event) {
        when (event) {
            is ReferralContract.Event.FetchInitialData -> fetchInitialData()
            is ReferralContract.Event.SubmitVisitEvent -> submitReferralVisitEvent()
            is ReferralContract.Event.OnToggleReferralSheet -> {
                // The flag changes right away, before the profile reload below finishes or fails.
                _state.update { it.copy(showReferralSheet = event.show) }
                // Each close reads the profile again from the server, so a code the sheet accepted ends the offer.
                if (!event.show) fetchProfile(skipCache = true)
            }

            is ReferralContract.Event.OnReferralCopyCodeClickEvent -> onReferralCopyCodeClickEvent()
            is ReferralContract.Event.OnReferralShareCodeClickEvent -> onReferralShareCodeClickEvent()
            is ReferralContract.Event.OnReferralBannerClickEvent -> onReferralBannerClickEvent()
            is ReferralContract.Event.OnReferralPrizeClickEvent -> onReferralPrizeClickEvent()
        }
    }

    private fun submitReferralVisitEvent() {
        viewModelScope.launch {
            // Runs in the background; the use case's result is not read, and unlike the click
            // handlers no event type is set.
            newEventUserCase(
                createEvent { event(AppEvent.VisitReferral) }
            )
        }
    }

    private fun fetchInitialData() {
        // Each call launches its own coroutine and returns at once, so the three loads run at the
        // same time. Sending FetchInitialData again starts duplicate loads, and whichever finishes
        // last sets the field.
        fetchReferral()
        fetchProfile()
        fetchReferralState()
    }

    // referral home setting
    private fun updateReferral(referral: DataState<ReferralUiModel>) {
        _state.update { it.copy(referral = referral) }
    }

    private fun fetchReferralHomeSettingSuccess(referralUiModel: ReferralUiModel) {
        updateReferral(DataState.Success(referralUiModel))
    }

    private fun fetchReferralHomeSettingFailure(throwable: Throwable) {
        // A throwable with a null message gives an Error holding an empty string.
        updateReferral(DataState.Error(throwable.message.orEmpty()))
        // onApiCallFailure suspends on the channel send, so it runs in its own coroutine and the
        // Error state is visible at once.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun fetchReferral() {
        viewModelScope.launch {
            updateReferral(DataState.Loading)
            generalRepository.fetchReferralHomeSetting()
                .onSuccess {
                    fetchReferralHomeSettingSuccess(it)
                }.onFailure {
                    fetchReferralHomeSettingFailure(it)
                }
        }
    }

    // profile
    private fun updateProfile(profile: DataState<ProfileUiModel>) {
        _state.update { it.copy(profile = profile) }
    }

    private fun fetchProfileSuccess(profile: ProfileUiModel) {
        updateProfile(DataState.Success(profile))
    }

    private fun fetchProfileFailure(throwable: Throwable) {
        // No effect is sent here, so a failed profile load, including the reload after the sheet
        // closes, shows only as Error in state.
        updateProfile(DataState.Error(throwable.message.orEmpty()))
    }

    /**
     * The initial load passes false. Only the sheet-close path passes true.
     */
    private fun fetchProfile(skipCache: Boolean = false) {
        viewModelScope.launch {
            updateProfile(DataState.Loading)
            profileRepository.fetchProfile(skipCache)
                .onSuccess {
                    fetchProfileSuccess(it)
                }.onFailure {
                    fetchProfileFailure(it)
                }
        }
    }


    // referral user state
    private fun updateReferralState(inviteCount: DataState<ReferralStateUiModel>) {
        // The whole ReferralStateUiModel is stored in the field named inviteCount.
        _state.update { it.copy(inviteCount = inviteCount) }
    }

    private fun fetchReferralStateSuccess(referralStateUiModel: ReferralStateUiModel) {
        updateReferralState(DataState.Success(referralStateUiModel))
    }

    private fun fetchReferralStateFailure(throwable: Throwable) {
        updateReferralState(DataState.Error(throwable.message.orEmpty()))
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun fetchReferralState() {
        viewModelScope.launch {
            updateReferralState(DataState.Loading)
            profileRepository.fetchReferralStates()
                .onSuccess {
                    fetchReferralStateSuccess(it)
                }.onFailure {
                    fetchReferralStateFailure(it)
                }
        }
    }

    /**
     * This and the next three click handlers differ only in the AppEvent they record, and all of
     * them tag it as CLICK.
     */
    private fun onReferralCopyCodeClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonReferralCopyCode)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun onReferralShareCodeClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonReferralShareCode)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun onReferralBannerClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonReferralBanner)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun onReferralPrizeClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonReferralPrize)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    /**
     * handleHttpException picks the branch. An unauthorized failure sends navigation to login, and
     * any other failure sends a message built from ex.message, which can be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(ReferralContract.Effect.OnNavigateToLogin) },
            onOtherException = { effectChannel.send(ReferralContract.Effect.OnDisplayMessage(ex.message)) }
        )
    }
}
