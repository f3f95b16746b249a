/*
 * Holds the fund list screen's state in one StateFlow and sends one-shot effects through an
 * unbounded channel. On creation it loads the fund list settings, which can lead to a video fetch.
 * It also watches the stored show-asset flag and loads the user's fund asset when that flag turns
 * on. The UI calls event() to switch tabs, load the fund list or log analytics events. Each fetch
 * writes Loading and then Success or Error into its own state field, and fund list and video
 * failures also go through onApiCallFailure to produce an effect.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.asset.model.FundUiModel
import com.welnovik.domain.repository.general.GeneralRepository
import com.welnovik.domain.repository.general.model.FundListSettingRootUiModel
import com.welnovik.domain.repository.general.model.FundListVideoUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.PersistShowUserAssetUseCase
import com.welnovik.domain.usecase.fund.FetchFundListUseCase
import com.welnovik.domain.usecase.general.FetchFundListSettingUseCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.common.DefaultStateProvider
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FundListViewModel @Inject constructor(
    private val generalRepository: GeneralRepository,
    private val fetchFundListSettingUseCase: FetchFundListSettingUseCase,
    private val userAssetUseCase: GetUserAssetUseCase,
    private val fetchFundListUseCase: FetchFundListUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val persistShowUserAsset: PersistShowUserAssetUseCase,
    private val defaultStateProvider: DefaultStateProvider<FundListContract.State>,
) : ViewModel(), FundListContract {


    private val _state = MutableStateFlow(defaultStateProvider())
    override val state: StateFlow<FundListContract.State>
        get() = _state.asStateFlow()

    /**
     * UNLIMITED capacity means send never suspends for lack of room, so effects queue up until the
     * UI collects them. receiveAsFlow hands each effect to only one collector, and it is consumed
     * once received.
     */
    private val effectChannel = Channel<FundListContract.Effect>(Channel.UNLIMITED)
    override val effect: Flow<FundListContract.Effect>
        get() = effectChannel.receiveAsFlow()

    /**
     * Nulls are dropped, so the watcher in fetchUserAssetWhenUserRequest only reacts once a true
     * or false value has been stored.
     */
    val showUserAsset = persistShowUserAsset().filterNotNull()


    /**
     * Both calls only launch coroutines. The fund list itself is not loaded here; it waits for a
     * FetchInitialData event.
     */
    init {
        fetchFundListSetting()
        fetchUserAssetWhenUserRequest()
    }


    /**
     * Storing the flag and logging the click run in separate coroutines, so neither waits for the
     * other. The stored value comes back through showUserAsset, and that is what triggers the
     * asset fetch when it is true.
     */
    private fun updateShowUserAsset(show: Boolean) {
        viewModelScope.launch {
            persistShowUserAsset.store(show)
        }
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonInvestEye)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }

    }

    private fun fetchUserAssetWhenUserRequest() {
        viewModelScope.launch {
            // collectLatest cancels handling of the previous value when a new one arrives. A fetch
            // happens only when show is true and the asset is not already Success, so Loading or
            // Error state will fetch again but a loaded asset will not.
            showUserAsset.collectLatest { show ->
                if (show && state.value.userAsset !is DataStateEmpty.Success)
                    fetchUserAsset()
            }
        }
    }

    override fun event(event: FundListContract.Event) {
        when (event) {
            is FundListContract.Event.OnTabClicked -> {
                // The tab index is saved first. Only the USER_FUNDS tab triggers the asset fetch,
                // under the same Success guard, and whether showUserAsset is true is not checked
                // here.
                _state.update { it.copy(tabIndex = event.index) }
                if (event.tabId == "USER_FUNDS") if (state.value.userAsset !is DataStateEmpty.Success) fetchUserAsset()
            }

            is FundListContract.Event.FetchInitialData -> fetchInitialData()
            is FundListContract.Event.SubmitVisitEvent -> submitFundListVisitEvent()

            is FundListContract.Event.SetShowUserAsset -> updateShowUserAsset(event.show)
            is FundListContract.Event.OnClickFundVideoEvent -> onClickFundVideoEvent()
            is FundListContract.Event.OnInvestFundsDetailsClickEvent -> onInvestFundsDetailsClickEvent()
        }
    }

    private fun fetchInitialData() {
        fetchFundList()
    }


    private fun updateFundListSetting(fundListSetting: ImmutableList<FundListSettingRootUiModel>) {
        _state.update { it.copy(fundListSetting = fundListSetting) }
    }

    private fun fetchFundListSettingSuccess(response: List<FundListSettingRootUiModel>) {
        updateFundListSetting(response.toImmutableList())
        // Only the first FundListVideoUiModel in the settings has its video fetched. With none
        // present, the video state keeps its default value.
        response.filterIsInstance<FundListVideoUiModel>().firstOrNull()?.let {
            fetchFundListVideo(it.videoId.toString())
        }
    }

    private fun fetchFundListSettingFailure(ex: Throwable) {
        // On failure the default settings from defaultStateProvider are used instead, and a video
        // fetch is still tried from those defaults. The exception is not passed to
        // onApiCallFailure, so no effect is sent.
        updateFundListSetting(defaultStateProvider().fundListSetting)
        val fundListSettings = defaultStateProvider().fundListSetting
        fundListSettings.filterIsInstance<FundListVideoUiModel>().firstOrNull()?.let {
            fetchFundListVideo(it.videoId.toString())
        }
    }

    private fun fetchFundListSetting() {
        viewModelScope.launch {
            val response = fetchFundListSettingUseCase()
            response.onSuccess(::fetchFundListSettingSuccess)
                .onFailure(::fetchFundListSettingFailure)
        }
    }


    private fun fetchUserAsset() {
        // Loading is set before the coroutine starts, so the UI sees it at once.
        updateUserAsset(DataStateEmpty.Loading)
        viewModelScope.launch {
            // The call is made with skipCache = false. Results are then read from the userAsset
            // flow, not from this call's return value.
            userAssetUseCase.invoke(skipCache = false)
            userAssetUseCase.getUserAsset()
                .collectLatest {
                    // Success keeps only the fund part of the user asset. Error keeps the
                    // exception message, or an empty string when there is none.
                    it.onSuccess { userAsset ->
                        updateUserAsset(DataStateEmpty.Success(userAsset.fund))
                    }.onFailure { ex ->
                        updateUserAsset(DataStateEmpty.Error(ex.message.orEmpty()))
                    }
                }
        }
    }

    private fun fetchFundList() {
        // Loading is set before the refresh so the list shows progress while refreshFundList runs.
        updateAllFunds(DataState.Loading)
        viewModelScope.launch {
            // refresh the fund list before collecting it
            fetchFundListUseCase.refreshFundList()
            fetchFundListUseCase.getFundList()
                .collectLatest { result ->
                    result.onSuccess { fundList ->
                        val sorted = fundList.sortedBy { it.priority }
                        // sortedBy is ascending and stable: priorities 3, 1, 2 become 1, 2, 3, and
                        // funds with equal priority keep the repository's order.
                        updateAllFunds(DataState.Success(sorted.toImmutableList()))
                    }
                    // The effect is sent before Error is written. Because the channel is
                    // UNLIMITED, that send does not hold up the state update.
                    result.onFailure { ex ->
                        onApiCallFailure(ex)
                        updateAllFunds(DataState.Error(ex.message.orEmpty()))
                    }
                }
        }
    }


    private fun updateFundListVideo(video: DataState<VideoUiModel>) {
        _state.update { it.copy(video = video) }
    }

    private fun fetchFundListVideoSuccess(response: VideoUiModel) {
        updateFundListVideo(DataState.Success(response))
    }

    private fun fetchFundListVideoFailure(ex: Throwable) {
        updateFundListVideo(DataState.Error(ex.message.orEmpty()))
        // This handler is passed as a plain function reference, so it cannot call the suspending
        // onApiCallFailure directly and launches a coroutine for it.
        viewModelScope.launch {
            onApiCallFailure(ex)
        }
    }

    private fun fetchFundListVideo(videoId: String) {
        viewModelScope.launch {
            // Loading is written inside the coroutine, just before the repository call.
            updateFundListVideo(DataState.Loading)
            val response = generalRepository.fetchVideo(videoId = videoId)
            response.onSuccess(::fetchFundListVideoSuccess)
                .onFailure(::fetchFundListVideoFailure)
        }
    }




    /**
     * _state.update applies the copy atomically, so coroutines writing different fields at the
     * same time do not overwrite each other.
     */
    private fun updateUserAsset(userAsset: DataStateEmpty<FundUiModel>) {
        _state.update { it.copy(userAsset = userAsset) }
    }

    private fun updateAllFunds(allFunds: DataState<ImmutableList<FundItemUiModel>>) {
        _state.update { it.copy(allFunds = allFunds) }
    }


    private fun submitFundListVisitEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        // Unlike the click events, no eventType is set on the visit event.
                        event(AppEvent.VisitFunds)
                    }
                )
            )
        }
    }

    private fun onClickFundVideoEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonInvestVideo)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onInvestFundsDetailsClickEvent() {
        viewModelScope.launch {
            newEventUserCase(
                arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonInvestFundsDetails)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    /**
     * handleHttpException decides which callback runs: an unauthorized error sends
     * OnNavigateToLogin, and any other error sends OnDisplayMessage carrying the exception's own
     * message, which may be null.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(FundListContract.Effect.OnNavigateToLogin) },
            onOtherException = { message: String? ->
                effectChannel.send(
                    FundListContract.Effect.OnDisplayMessage(
                        ex.message
                    )
                )
            }
        )
    }


}
