/*
 * Hilt view model for a fund recommendation screen, holding all screen data in one state flow and
 * sending one-time effects through a channel. Collecting the state starts the settings fetch, and
 * a successful settings result decides whether the home video is requested. The event handler
 * starts the recommended-offers load, the single-order load or the click logging, or changes the
 * selected offer directly. Both offer loads write into recommendedFund through
 * updateRecommendedOrder, which also resets the selection. Failed API calls set an Error state and
 * then go through onApiCallFailure, which emits either a login navigation or a message effect.
 */
package com.welnovik.mobile_ui.recommendation.fund.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.RecommendationOfferSettingsUiModel
import com.welnovik.domain.repository.general.model.VideoIdUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOfferUiModel
import com.welnovik.domain.repository.recommendation.model.RecommendationOrderOfferUiModel
import com.welnovik.domain.usecase.core.conversion.PersianDateConvertorUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.general.FetchVideoFromIdUseCase
import com.welnovik.domain.usecase.recommendation.GetRecommendationOrderByIdUserCase
import com.welnovik.domain.usecase.recommendation.GetRecommendationOrderOffersUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class RecommendationFundOfferViewModel @Inject constructor(
    private val getRecommendationOrderOffers: GetRecommendationOrderOffersUseCase,
    private val getRecommendationOrderById: GetRecommendationOrderByIdUserCase,
    private val generalRepository: GeneralRepository,
    private val fetchVideoFromId: FetchVideoFromIdUseCase,
    private val persianDateConvertor: PersianDateConvertorUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), RecommendationFundOfferContract {


    /**
     * Mutable backing state that every update goes through; it starts as EMPTY.
     */
    private val _state = MutableStateFlow(RecommendationFundOfferContract.State.EMPTY)
    /**
     * onStart runs each time the shared upstream starts, so the settings are fetched again after
     * all collectors have been gone for more than 5 seconds and a new one subscribes. The initial
     * value is EMPTY, read when the view model is constructed.
     */
    override val state: StateFlow<RecommendationFundOfferContract.State> = _state
        .onStart { fetchRecommendationOfferSettings() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            _state.value
        )

    /**
     * The channel is created with no capacity argument, so send suspends until a collector takes
     * the effect, and receiveAsFlow hands each effect to only one collector.
     */
    private val _effect = Channel<RecommendationFundOfferContract.Effect>()
    override val effect: Flow<RecommendationFundOfferContract.Effect> =
        _effect.receiveAsFlow()

    /**
     * GetRecommendedFunds and GetFundOrderById both write recommendedFund and selectedOffer, so
     * when both are in flight the result that finishes last wins. SelectOffer overwrites only the
     * selection.
     */
    override fun event(event: RecommendationFundOfferContract.Event) {
        when (event) {
            is RecommendationFundOfferContract.Event.GetRecommendedFunds -> getRecommendedFund(
                event.id
            )

            is RecommendationFundOfferContract.Event.GetFundOrderById -> getFundOfferById(event.orderId)
            is RecommendationFundOfferContract.Event.SelectOffer -> _state.update {
                it.copy(
                    selectedOffer = event.offerId
                )
            }
            is RecommendationFundOfferContract.Event.SendUserInteractionEvent -> sendUserInteractionEvent(
                event.event
            )
        }
    }

    private fun updateRecommendationSettings(settings: DataState<RecommendationOfferSettingsUiModel>) =
        _state.update { it.copy(offerSettings = settings) }

    private fun onFetchRecommendationSettingSuccess(recommendationSettings: RecommendationOfferSettingsUiModel) {
        updateRecommendationSettings(DataState.Success(recommendationSettings))

        // The home video is only fetched when the settings carry a video. Otherwise homeVideo
        // is set to an empty error so the UI stops showing progress.
        recommendationSettings.vipComponents?.video?.let {
            fetchRecommendationHomeVideo(it)
        } ?: updateHomeVideo(DataState.Error(""))
    }

    /**
     * Both settings and video get the same Error message, so the video never stays in a loading
     * state. A throwable with no message gives an empty string.
     */
    private fun onFetchRecommendationSettingFailure(throwable: Throwable) {
        updateRecommendationSettings(DataState.Error(throwable.message.orEmpty()))
        updateHomeVideo(DataState.Error(throwable.message.orEmpty()))
        // onApiCallFailure suspends on the channel send, so it needs its own coroutine here.
        viewModelScope.launch { onApiCallFailure(throwable) }
    }

    private fun fetchRecommendationOfferSettings() {
        viewModelScope.launch {
            generalRepository.fetchRecommendationOfferOnb()
                .onSuccess { onFetchRecommendationSettingSuccess(it) }
                .onFailure { onFetchRecommendationSettingFailure(it) }
        }
    }

    private fun updateHomeVideo(video: DataState<VideoUiModel>) {
        _state.update { it.copy(video = video) }
    }

    private fun fetchHomeVideoSuccess(video: VideoUiModel) {
        updateHomeVideo(DataState.Success(video))
    }

    private fun fetchHomeVideoFailure(exception: Throwable) {
        updateHomeVideo(DataState.Error(exception.message.orEmpty()))
    }

    /**
     * Loading is set inside the coroutine before the request, and the numeric video id is passed
     * to the use case as a string.
     */
    private fun fetchRecommendationHomeVideo(videoIdModel: VideoIdUiModel) {
        viewModelScope.launch {
            updateHomeVideo(DataState.Loading)
            fetchVideoFromId(videoIdModel.videoId.toString())
                .onSuccess { fetchHomeVideoSuccess(it) }
                .onFailure { fetchHomeVideoFailure(it) }
        }
    }

    private fun getRecommendedFundSuccess(result: RecommendationOrderOfferUiModel) {
        updateRecommendedOrder(DataState.Success(result))
    }

    private fun getRecommendedFundFailure(exception: Throwable) {
        updateRecommendedOrder(DataState.Error(exception.message.orEmpty()))
        viewModelScope.launch { onApiCallFailure(exception) }
    }

    /**
     * Each event starts a new coroutine, and earlier requests are not cancelled.
     */
    private fun getRecommendedFund(id: String) {
        viewModelScope.launch {
            getRecommendationOrderOffers(id)
                .onSuccess { getRecommendedFundSuccess(it) }
                .onFailure { getRecommendedFundFailure(it) }
        }
    }

    /**
     * The selection is taken from the first offer's portfolioId. For example, Success with offers
     * [portfolioId 7, portfolioId 9] selects 7. Error, Loading or an empty offer list sets
     * selectedOffer to null, which clears any earlier choice.
     */
    fun updateRecommendedOrder(data: DataState<RecommendationOrderOfferUiModel>) {
        // The first offer of a successful result becomes the selected one
        _state.update {
            it.copy(
                recommendedFund = data,
                selectedOffer = (data as? DataState.Success)?.data?.recommendationOffers?.firstOrNull()?.portfolioId,
            )
        }
    }

    /**
     * Wraps one offer into an order model so the screen can read it like a list of recommended
     * offers. A null investmentAmount becomes 0, and extraInfo is always null. The copied offer
     * gets its investedAt passed through the date converter and its id as portfolioId, so
     * updateRecommendedOrder selects this offer.
     */
    private fun getFundOfferByIdSuccess(result: RecommendationOfferUiModel) {
        updateRecommendedOrder(
            DataState.Success(
                RecommendationOrderOfferUiModel(
                    extraInfo = null,
                    initialInvestmentAmount = result.investmentAmount ?: 0,
                    investmentGoal = result.investmentGoal,
                    investmentHorizon = result.investmentHorizon,
                    recommendationManagerId = result.recommendationManagerId,
                    recommendationOffers = persistentListOf(
                        result.copy(
                            investedAt = persianDateConvertor(result.investedAt),
                            portfolioId = result.id
                        )
                    ),
                    riskTakingResult = result.riskTakingResult
                )
            )
        )
    }

    private fun getFundOfferByIdFailure(exception: Throwable) {
        updateRecommendedOrder(DataState.Error(exception.message.orEmpty()))
        viewModelScope.launch { onApiCallFailure(exception) }
    }

    private fun getFundOfferById(id: String) {
        viewModelScope.launch {
            getRecommendationOrderById(id)
                .onSuccess { getFundOfferByIdSuccess(it) }
                .onFailure { getFundOfferByIdFailure(it) }
        }
    }

    /**
     * handleHttpException classifies the error. An unauthorized error sends OnNavigateToLogin, and
     * any other error sends OnDisplayMessage with the string that handleHttpException supplies.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            ex,
            onUnauthorizedException = { _effect.send(RecommendationFundOfferContract.Effect.OnNavigateToLogin) },
            onOtherException = { _effect.send(RecommendationFundOfferContract.Effect.OnDisplayMessage(it)) },
        )
    }

    /**
     * Builds a CLICK event for the given AppEvent, and adds each attribute pair in order as an
     * attribution.
     */
    private fun sendUserInteractionEvent(
        event: AppEvent,
        vararg eventAttr: Pair<String, String>,
    ) {
        // The event is sent in viewModelScope, so the call is cancelled if the view model is
        // cleared before it completes.
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(event)
                    eventType(EventType.CLICK)
                    eventAttr.forEach { attribution(it.first, it.second) }
                },
            )
        }
    }
}
