package com.welnovik.mobile_ui.recommendation.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.model.RecommendedHomeUiItem
import com.welnovik.domain.repository.general.model.VideoIdUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.general.FetchRecommendationSettingUseCase
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase
import com.welnovik.domain.usecase.recommendation.GetLatestRecommendationUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The view model of the RecommendationHome screens.
 */
@HiltViewModel
class RecommendationHomeViewModel @Inject constructor(
    private val newEventUserCase: NewEventUserCase,
    // start usecases
    private val fetchRecommendationSetting: FetchRecommendationSettingUseCase,
    private val fetchVideoFromId: FetchVideoFromIdUseCase,
    private val getLastRecommendation: GetLatestRecommendationUseCase,
    private val persianDateConvertorUseCase: PersianDateConvertorUseCase

) : ViewModel(), RecommendationHomeContract {

    // start : Screen state holder
    /**
     * A MutableStateFlow that contains the home screen's [RecommendationHomeContract.State]. This holds
     * the current state of the home screen.
     */
    private val _state: MutableStateFlow<RecommendationHomeContract.State> =
        MutableStateFlow(RecommendationHomeContract.State.EMPTY)

    /**
     * A StateFlow that exposes the home screen state as a StateFlow. It starts with the current
     * value of [_state] and starts/stops collecting based on the [SharingStarted] policy.
     */
    override val state: StateFlow<RecommendationHomeContract.State> = _state
        .onStart { fetchRecommendationSettings() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = _state.value
        )
    // end : Screen state holder

    // start: Screen effect handling
    /**
     * A Channel used to store, emit and collect `RecommendationHomeContract.Effect` objects.
     * It allows for type-safe communication of side effects from the ViewModel to the UI.
     */
    private val _effect = Channel<RecommendationHomeContract.Effect>()

    /**
     * A Flow that exposes the screen's [RecommendationHomeContract.Effect]s from the [_effect] channel.
     * This allows for collecting and handling one-time side effects.
     */
    override val effect = _effect.receiveAsFlow()
    // end: Screen effect handling

    // start: Screen event handling
    override fun event(event: RecommendationHomeContract.Event) {
        when (event) {
            RecommendationHomeContract.Event.FetchRecommendationSettings -> fetchRecommendationSettings()
            // Nothing in the shown code triggers this automatically; the latest recommendation
            // loads only when the UI sends this event.
            RecommendationHomeContract.Event.GetLastRecommendation -> getLatestRecommendation()
            is RecommendationHomeContract.Event.SendUserInteractionEvent -> sendUserInteractionEvent(
                event.event
            )
        }
    }
    // end: Screen event handling

    // start: Recommendation Settings state update logic
    /**
     * Mutates and updates the [recommendationSettings][State.recommendationSettings] of the Home state with the provided
     * [state]. This method is the central point for modifying the recommendation settings state
     * and ensures consistency between different updates.
     *
     * @param state The new [DataState] to set for the recommendation settings.
     */
    private fun updateRecommendationSettings(state: DataState<ImmutableList<RecommendedHomeUiItem>>) {
        // update retries its lambda on contention, so concurrent coroutines writing
        // recommendationSettings, lastRecommendation and homeVideo each replace only their own
        // field without losing the others' writes.
        _state.update { currentState ->
            currentState.copy(
                recommendationSettings = state
            )
        }
    }

    /**
     * Handles a successful fetch and updates the state accordingly.
     *
     * @param recommendationSettings The list of recommendation settings
     */
    private fun onFetchRecommendationSettingSuccess(recommendationSettings: List<RecommendedHomeUiItem>) {
        updateRecommendationSettings(
            DataState.Success(recommendationSettings.toImmutableList())
        )
        // Only the first VideoIdUiModel in the settings drives the home video. If the list holds
        // none, no video fetch starts and homeVideo keeps whatever value it already had.
        val fetchHomeVideoId = recommendationSettings
            .filterIsInstance<VideoIdUiModel>()
            .firstOrNull()
        fetchHomeVideoId?.let {
            // The id is passed on as a string because the video use case takes a String.
            fetchRecommendationHomeVideo(video = it.videoId.toString())
        }
    }

    /**
     * Handles a failed fetch and updates the state accordingly.
     *
     * @param throwable the exception that caused the failure
     */
    private fun onFetchRecommendationSettingFailure(throwable: Throwable) {
        // A throwable with a null message is stored as an Error with an empty string.
        updateRecommendationSettings(
            DataState.Error(throwable.message ?: "")
        )
        // The effect is sent from its own coroutine because the rendezvous channel's send suspends
        // until the UI collects it, and the settings state update above must not wait on that.
        viewModelScope.launch {
            onApiCallFailure(throwable)
        }
    }

    /**
     * Initiates the fetching of the recommendation settings from the repository and handles the result through callbacks.
     */
    private fun fetchRecommendationSettings() {
        // This runs when the state flow starts collecting and also on the
        // FetchRecommendationSettings event. With WhileSubscribed(5_000), a return after more than
        // five seconds without subscribers restarts the upstream and fetches again.
        viewModelScope.launch {
            fetchRecommendationSetting.invoke().fold(
                onSuccess = { data -> onFetchRecommendationSettingSuccess(data) },
                onFailure = { error -> onFetchRecommendationSettingFailure(error) }
            )
        }
    }
    // end: Recommendation Settings state update logic

    // start: LastRecommendation state update logic
    /**
     * Mutates and updates the [lastRecommendation] of the Home state with the provided
     * [state]. This method is the central point for modifying the lastRecommendation state and
     * ensures consistency between different updates.
     */
    private fun updateLastRecommendation(state: DataState<RecommendationUiModel>) {
        _state.update { currentState ->
            currentState.copy(
                lastRecommendation = state
            )
        }
    }

    /**
     * Handles a successful fetch and updates the state accordingly.
     *
     * @param recommendation The fetched last recommendation
     */
    private fun onGetLastRecommendationSuccess(recommendation: RecommendationUiModel) {
        // investedAt is replaced with the converter's output before it is stored, so state never
        // holds the unconverted value.
        updateLastRecommendation(
            DataState.Success(
                recommendation.copy(
                    investedAt = persianDateConvertorUseCase.invoke(recommendation.investedAt)
                )
            )
        )
    }

    /**
     * Handles a failed fetch and updates the state accordingly.
     *
     * @param error the exception that caused the failure
     */
    private fun onGetLastRecommendationFailed(error: Throwable) {
        // Unlike the settings failure, this path sends no effect, so an unauthorized error here
        // neither navigates to login nor shows a message. It only stores the error in state.
        updateLastRecommendation(
            DataState.Error(error.message ?: "")
        )
    }

    /**
     * Initiates the fetching of the latest recommendation from the repository and handles the
     * result through callbacks.
     */
    private fun getLatestRecommendation() {
        viewModelScope.launch {
            // Each call starts a new request without cancelling an earlier one. If calls overlap,
            // the last result to arrive decides lastRecommendation.
            getLastRecommendation.invoke().fold(
                onSuccess = { data -> onGetLastRecommendationSuccess(data) },
                onFailure = { error -> onGetLastRecommendationFailed(error) }
            )
        }
    }
    // end: LastRecommendation state update logic

    // start: Api error handling
    /**
     * Handles failures from API calls by sending appropriate effects.
     *
     * @param ex The exception that occurred during the API call.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        // An unauthorized error becomes a navigate-to-login effect, and any other error becomes a
        // display-message effect with the message that handleHttpException supplies.
        handleHttpException(
            exception = ex,
            onUnauthorizedException = {
                _effect.send(
                    RecommendationHomeContract.Effect.OnNavigateToLogin
                )
            },
            onOtherException = { messageError ->
                _effect.send(
                    RecommendationHomeContract.Effect.OnDisplayMessage(messageError)
                )
            }
        )
    }
    // end: Api error handling

    // start: Home video state update logic
    /**
     * Mutates and updates the [video] of the Home state with the provided
     * [state]. This method is the central point for modifying the home video state and ensures
     * consistency between different updates.
     */
    private fun updateHomeVideo(state: DataState<VideoUiModel>) {
        _state.update { currentState ->
            currentState.copy(
                video = state
            )
        }
    }

    /**
     * Handles a successful fetch and updates the state accordingly.
     *
     * @param video The fetched video UI model.
     */
    private fun fetchHomeVideoSuccess(video: VideoUiModel) {
        updateHomeVideo(DataState.Success(video))
    }

    /**
     * Handles a failed fetch and updates the state accordingly.
     *
     * @param throwable the exception that caused the failure
     */
    private fun fetchHomeVideoFailure(throwable: Throwable) {
        // Video failures are also kept to state alone and send no effect.
        updateHomeVideo(DataState.Error(throwable.message ?: ""))
    }

    /**
     * Initiates the fetching of a video associated with a given ID from the repository and handles
     * the result through callbacks.
     *
     * @param video The ID of the video to fetch.
     */
    private fun fetchRecommendationHomeVideo(video: String) {
        viewModelScope.launch {
            // Loading is set before the request so the UI can show progress for the video. The
            // settings and last-recommendation fetches set no Loading state of their own.
            updateHomeVideo(DataState.Loading)
            fetchVideoFromId.invoke(video).fold(
                onSuccess = { data -> fetchHomeVideoSuccess(data) },
                onFailure = { error -> fetchHomeVideoFailure(error) }
            )
        }
    }

    // start: Apps event observing
    /**
     * Sends a user interaction event.
     *
     * @param event The event to send.
     * @param attributes The attributes of the event.
     */
    private fun sendUserInteractionEvent(
        event: AppEvent,
        vararg attributes: Pair<String, String>
    ) {
        viewModelScope.launch {
            newEventUserCase.invoke(
                createEvent {
                    event(event)
                    // Every event sent from here is tagged as CLICK, whatever the AppEvent is.
                    eventType(EventType.CLICK)
                    // The event() dispatch passes no attributes, so for those calls this loop adds
                    // nothing.
                    attributes.forEach { attribute ->
                        attribution(attribute.first, attribute.second)
                    }
                }
            )
        }
    }
    // end: Apps event observing
}
