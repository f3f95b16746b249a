package com.welnovik.mobile_ui.home.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.campaign.CampaignManager
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventManager
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.HomeRepository
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * ViewModel for the Home screen.
 */
@HiltViewModel
class HomeViewModel @Inject internal constructor(
    private val homeRepository: HomeRepository,
    private val fundRepository: FundRepository,
    private val generalRepository: GeneralRepository,
    private val newEventUserCase: NewEventUserCase,
    private val eventManager: EventManager,
    campaignManager: CampaignManager
) : ViewModel(), HomeContract {

    /**
     * The screen starts from State.EMPTY until the first fetch writes loading or result states.
     */
    private val _state: MutableStateFlow<HomeContract.State> =
        MutableStateFlow(HomeContract.State.EMPTY)
    override val state: StateFlow<HomeContract.State> = _state.asStateFlow()

    /**
     * An unlimited buffer means send never suspends, so effects queue up until the UI collects
     * them. receiveAsFlow hands each effect to only one collector.
     */
    private val effectChannel: Channel<HomeContract.Effect> =
        Channel(Channel.UNLIMITED)
    override val effect: Flow<HomeContract.Effect> = effectChannel.receiveAsFlow()

    /**
     * Loading starts as soon as the ViewModel is created. An OnFetchInitialData event from the UI
     * therefore fetches again rather than performing the first load.
     */
    init {
        fetchInitialData()
        campaignManager.subscribeAll()
    }

    /**
     * Handles incoming UI events and translates them into state updates or side effects.
     *
     * @param event The event emitted from the UI.
     */
    override fun event(event: HomeContract.Event) {
        when (event) {
            is HomeContract.Event.OnFetchInitialData -> fetchInitialData(event.isRefreshing)
            is HomeContract.Event.OnFetchHome -> fetchHome()
            is HomeContract.Event.OnToggleSoftUpdateCard ->
                _state.update { it.copy(showSoftUpdateCard = event.show) }

            is HomeContract.Event.SetHomeAsDefaultRoute -> {
                // "home" is stored as the selected route with no arguments.
                eventManager.updateSelectedRoute("home", emptyMap())
            }

            is HomeContract.Event.SubmitVisitEvent -> submitHomeVisitEvent()
            is HomeContract.Event.SubmitClickBannerEvent -> submitBannerClickEvent(
                name = event.name
            )

            is HomeContract.Event.OnActivationClickEvent -> onActivationClickEvent()
            is HomeContract.Event.OnNavigateToAssetClickEvent -> onNavigateToAssetClickEvent()
            is HomeContract.Event.OnHistoryIconClickEvent -> onHistoryIconClickEvent()
            is HomeContract.Event.OnPendingOrderClickEvent -> onPendingOrderClickEvent()
            is HomeContract.Event.OnHomeUpdateClickEvent -> onHomeUpdateClickEvent()
            is HomeContract.Event.OnHomeTrackingOrderClickEvent -> onHomeTrackingOrderClickEvent()
            is HomeContract.Event.OnPlayVideoClickEvent -> onPlayVideoClickEvent()
            is HomeContract.Event.OnFundSliderClickEvent -> onFundSliderClickEvent(event.fundId)
            is HomeContract.Event.OnPmaSliderClickEvent -> onPMASliderClickEvent(event.planId)
        }
    }

    /**
     * Updates the `isRefreshing` state.
     *
     * @param refreshing `true` if a refresh is in progress.
     */
    private fun updateIsRefreshing(refreshing: Boolean) {
        _state.update { it.copy(isRefreshing = refreshing) }
    }

    /**
     * The banner name is sent as the "Object ID" attribute of the click event.
     */
    private fun submitBannerClickEvent(name: String) {
        viewModelScope.launch {
            // Each analytics event is sent in its own coroutine in viewModelScope, so it is
            // cancelled if the ViewModel is cleared before it finishes.
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickBannerHome)
                    attribution("Object ID", name)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun submitHomeVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.VisitHome)
                }
            ))
        }
    }

    private fun onActivationClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAccountActivationHome)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onNavigateToAssetClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetsHome)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onHistoryIconClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomeOrderHistory)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onPendingOrderClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomeOrderHistoryBanner)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onHomeUpdateClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomeUpdate)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onHomeTrackingOrderClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomeTrackingOrder)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onPlayVideoClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomeVideo)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onFundSliderClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomeFundsSlider)
                    eventType(EventType.CLICK)
                    attribution("Object ID", fundId)
                }
            ))
        }
    }

    /**
     * The value is reported under the "Plan ID" attribute. It comes from the event's planId.
     */
    private fun onPMASliderClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonHomePmaSlider)
                    eventType(EventType.CLICK)
                    attribution("Plan ID", fundId)
                }
            ))
        }
    }

    /**
     * Fetches all initial data needed when the Home screen loads.
     *
     * This includes home items and pending orders count.
     */
    private fun fetchInitialData(isRefreshing: Boolean = false) {
        // Both fetches launch their own coroutines and run concurrently. Neither waits for the
        // other, and each writes its own field of the state.
        fetchHome(isRefreshing)
        fetchPendingOrdersCount()
    }

    /**
     * Fetches the count of pending orders from the repository and updates the UI state
     * accordingly.
     *
     * It emits a loading state, then either a success state with the count or an error state
     * if the request fails.
     */
    private fun fetchPendingOrdersCount() {
        viewModelScope.launch {
            updatePendingOrdersCount(DataState.Loading)

            fundRepository.fetchPendingOrdersCount()
                .onSuccess {
                    updatePendingOrdersCount(DataState.Success(it))
                }
                .onFailure {
                    // A failure with a null message becomes an Error with an empty string.
                    updatePendingOrdersCount(DataState.Error(it.message.orEmpty()))
                }
        }
    }

    /**
     * Updates the UI state with the given pending orders count.
     *
     * @param state A [DataState] containing either the loading state, success result, or error
     * message.
     */
    private fun updatePendingOrdersCount(state: DataState<PendingOrderCountUiModel>, ) {
        _state.update { it.copy(pendingOrderCount = state) }
    }

    /**
     * Fetches home data from the repository.
     *
     * It updates the loading state, processes success or failure, and triggers
     * video fetching if a video ID is found in the response.
     */
    private fun fetchHome(isRefreshing: Boolean = false) {
        viewModelScope.launch {
            // On a refresh the home list is not reset to Loading, so the items already shown stay
            // visible and only the isRefreshing flag signals progress.
            if (!isRefreshing) {
                updateHome(DataState.Loading)
            }
            // A non-refresh call sets the flag to false here, which clears a refresh flag still
            // set by an earlier call.
            updateIsRefreshing(isRefreshing)
            homeRepository.fetchHome()
                .onSuccess { list ->
                    updateHome(DataState.Success(list.toImmutableList()))
                    // The refresh flag is cleared only after the new list is stored, so the
                    // indicator never hides while the old list is still shown.
                    updateIsRefreshing(false)
                    // Only the first item with a non-null videoId starts a video fetch. If no item
                    // has one, the video state keeps whatever it held before, including data from
                    // an earlier load.
                    list.firstNotNullOfOrNull { it.videoId }?.also { videoId ->
                        fetchHomeVideo(videoId.toString())
                    }
                }
                .onFailure { e ->
                    onApiCallFailure(e)
                    // A failed refresh keeps the last loaded list and only emits an effect through
                    // onApiCallFailure. The list switches to Error only on a non-refresh load.
                    if (!isRefreshing) {
                        updateHome(DataState.Error(e.message.orEmpty()))
                    }
                    updateIsRefreshing(false)
                }
        }
    }

    /**
     * Updates the UI state with the provided home items data.
     *
     * @param state A [DataState] containing either loading, success, or error info.
     */
    private fun updateHome(
        state: DataState<ImmutableList<HomeItemDtoInfoUiModel>>,
    ) {
        _state.update { it.copy(structure = state) }
    }

    /**
     * Updates the UI state with the provided video data.
     *
     * @param state A [DataState] containing video UI model's loading, success, or error info.
     */
    private fun updateHomeVideo(state: DataState<VideoUiModel>) {
        _state.update { it.copy(video = state) }
    }

    /**
     * Fetches video data associated with the given video ID from the general repository.
     *
     * Updates the video state accordingly with loading, success, or error states.
     *
     * @param videoId The unique identifier of the video to fetch.
     */
    private fun fetchHomeVideo(videoId: String) {
        viewModelScope.launch {
            // The video goes to Loading each time a home load finds a video id, so the player
            // state restarts on every refresh.
            updateHomeVideo(DataState.Loading)

            generalRepository.fetchVideo(videoId = videoId)
                .onSuccess {
                    updateHomeVideo(DataState.Success(it))
                }
                .onFailure {
                    updateHomeVideo(DataState.Error(it.message.orEmpty()))
                }
        }
    }

    /**
     * Handles exceptions thrown by API calls.
     *
     * Emits [HomeContract.Effect.OnNavigateToLogin] when the user has to log in again,
     * otherwise emits [HomeContract.Effect.OnDisplayMessage] with the exception's message.
     *
     * @param ex The exception thrown during the API call.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        // Only home fetch failures are routed here. Failures in the pending-order count and the
        // video fetch become Error states without any effect.
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(HomeContract.Effect.OnNavigateToLogin) },
            onOtherException = { _ -> effectChannel.send(HomeContract.Effect.OnDisplayMessage(ex.message)) },
        )
    }
}
