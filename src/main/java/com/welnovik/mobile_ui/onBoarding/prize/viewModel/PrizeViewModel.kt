/*
 * Loads the prize data for the screen and records tracking events for visits and clicks. The
 * screen sends events through event(), which either starts a fetch or launches a tracking call.
 * Fetch results land in a single StateFlow as Loading, Success or Error. A profile flow, refreshed
 * once when the view model is created, decides whether the activation step is removed from the
 * loaded prize items.
 */
package com.welnovik.mobile_ui.onBoarding.prize.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.PrizeUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.profile.FetchProfileUseCase
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val USER_ACTIVATION_CARD_KEY = "ACTIVATION_STEP"

@HiltViewModel
class PrizeViewModel @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val fetchProfileUseCase: FetchProfileUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), PrizeContact {

    /**
     * This is the single source of truth for the screen. Only updatePrize writes to it, and state
     * exposes it read-only.
     */
    private val _state = MutableStateFlow(PrizeContact.State.EMPTY)
    override val state = _state.asStateFlow()

    private val effectChannel = Channel<PrizeContact.Effect>()
    /**
     * The Channel is rendezvous by default, and receiveAsFlow hands each effect to only one
     * collector.
     */
    override val effect: Flow<PrizeContact.Effect> = effectChannel.receiveAsFlow()

    // Observe the profile flow and map it to whether the user is active (use level 2)
    private val isUserActive: StateFlow<Boolean> = fetchProfileUseCase.getProfileFlow()
        .map{result ->
            result.getOrNull()?.useLevel == 2
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Refreshing the profile lets getProfileFlow emit current data. This means isUserActive, which
     * starts eagerly at false, can turn true either before or after the first prize fetch.
     */
    init {
        viewModelScope.launch {
            fetchProfileUseCase.refreshProfile()
        }
    }

    /**
     * Every Event subtype is handled here. FetchPrize changes state, while the other four only
     * send tracking events.
     */
    override fun event(event: PrizeContact.Event) {
        when (event) {
            is PrizeContact.Event.FetchPrize -> fetchPrize()
            is PrizeContact.Event.SubmitVisitEvent -> submitVisitEvent()
            is PrizeContact.Event.OnPrizeBannerClickEvent -> onPrizeBannerClickEvent()
            is PrizeContact.Event.OnPrizeMissionClickEvent -> onPrizeMissionClickEvent()
            is PrizeContact.Event.OnPrizeReferralClickEvent -> onPrizeReferralClickEvent()
        }
    }

    private fun updatePrize(prize: DataState<PrizeUiModel>) {
        _state.update {
            it.copy(prize = prize)
        }
    }

    /**
     * Drops each info entry whose key is ACTIVATION_STEP when the user is active, and keeps a
     * category even if it ends up empty. For example, with useLevel 2 a category holding [A,
     * ACTIVATION_STEP] becomes [A]. isUserActive is read once, at filter time. If the profile has
     * not arrived yet, the step stays until the next fetch.
     */
    private fun filterPrizeData(prize: PrizeUiModel): PrizeUiModel {
        return prize.copy(
            items = prize.items.map { category ->
                category.copy(info = category.info.filter { imageData ->
                    // Active users no longer see the activation step
                    !(imageData.key == "ACTIVATION_STEP" && isUserActive.value)
                }.toImmutableList())
            }.toImmutableList()
        )
    }

    private fun onFetchPrizeSuccess(prize: PrizeUiModel) {
        val filteredPrize = filterPrizeData(prize)
        updatePrize(DataState.Success(filteredPrize))
    }

    private fun onFetchPrizeFailure(data: Throwable) {
        // A null message is stored as an empty string.
        updatePrize(DataState.Error(data.message ?: ""))
    }

    private fun fetchPrize() {
        viewModelScope.launch {
            // Loading is set first, so a refetch replaces any earlier Success or Error until the
            // repository answers. Each call runs in its own coroutine.
            updatePrize(DataState.Loading)
            generalRepository.fetchPrize().fold(
                onSuccess = ::onFetchPrizeSuccess,
                onFailure = ::onFetchPrizeFailure
            )
        }

    }

    /**
     * Each tracking call is launched and forgotten: its result is not read, and state does not
     * change.
     */
    private fun submitVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitPrize)
                    eventType(EventType.VISIT)
                }
            )
        }
    }

    private fun onPrizeBannerClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonPrizeBanner)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun onPrizeMissionClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonPrizeMission)
                    eventType(EventType.CLICK)
                }
            )
        }
    }

    private fun onPrizeReferralClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.ClickButtonPrizeReferral)
                    eventType(EventType.CLICK)
                }
            )
        }
    }
}
