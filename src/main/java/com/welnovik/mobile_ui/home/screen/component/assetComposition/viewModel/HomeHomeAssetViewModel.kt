/*
 * Keeps the state of the home asset card: it loads the user's assets, wraps them as loading,
 * success or error, and derives the pie chart, total and has-asset flag from each result. The
 * screen calls event(), which routes to private handlers that update one shared state flow. From
 * init, the persisted show-asset flag is watched so that turning it on starts a fetch unless a
 * successful result is already held. Each fetch cancels the one before it, so only the newest load
 * writes state. Button clicks are logged through the event use case.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.core.storage.PersistShowUserAssetUseCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.common.component.toAssetChartData
import com.welnovik.mobile_ui.common.util.DataStateEmpty

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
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
import androidx.compose.ui.graphics.Color
import com.welnovik.designSystem.ui.theme.pieChartColor_1
import com.welnovik.designSystem.ui.theme.pieChartColor_2
import com.welnovik.designSystem.ui.theme.pieChartColor_3
import com.welnovik.designSystem.ui.theme.pieChartColor_4
import com.welnovik.designSystem.ui.theme.pieChartColor_5
import com.welnovik.designSystem.ui.theme.pieChartColor_6
import com.welnovik.designSystem.ui.theme.pieChartColor_7
import com.welnovik.designSystem.ui.theme.pieChartColor_8
import com.welnovik.designSystem.ui.theme.pieChartColor_9
import com.welnovik.designSystem.ui.theme.pieChartColor_10
import com.welnovik.designSystem.ui.theme.pieChartColor_11
import com.welnovik.designSystem.ui.theme.pieChartColor_12
import com.welnovik.designSystem.ui.theme.pieChartColor_13
import com.welnovik.designSystem.ui.theme.pieChartColor_14
import com.welnovik.designSystem.ui.theme.pieChartColor_15
import com.welnovik.designSystem.ui.theme.pieChartColor_16
import com.welnovik.designSystem.ui.theme.pieChartColor_17
import com.welnovik.designSystem.ui.theme.pieChartColor_18
import com.welnovik.designSystem.ui.theme.pieChartColor_19
import com.welnovik.designSystem.ui.theme.pieChartColor_20

@HiltViewModel
class HomeHomeAssetViewModel @Inject
constructor(
    private val getUserAssetUseCase: GetUserAssetUseCase,
    private val persistShowUserAsset: PersistShowUserAssetUseCase,
    private val newEventUserCase: NewEventUserCase
) : ViewModel(), HomeAssetContract {

    // Only this class and its module write the state, and every write goes through update or copy,
    // so it holds one whole snapshot at a time.
    internal val _state: MutableStateFlow<HomeAssetContract.State> =
        MutableStateFlow(HomeAssetContract.State.EMPTY)
    override val state: StateFlow<HomeAssetContract.State> = _state.asStateFlow()

    // With receiveAsFlow, each effect is taken by just one collector, and a send waits until a
    // collector receives it.
    private val effectChannel: Channel<HomeAssetContract.Effect> =
        Channel<HomeAssetContract.Effect>()
    override val effect: Flow<HomeAssetContract.Effect> = effectChannel.receiveAsFlow()

    // The when has no else branch, so a new Event subtype fails to compile until it is routed
    // here.
    override fun event(event: HomeAssetContract.Event) {
        when (event) {
            is HomeAssetContract.Event.SetShowUserAsset -> updateShowUserAsset(
                show = event.show
            )

            is HomeAssetContract.Event.FetchUserAsset -> fetchUserAsset(refreshing = event.refreshing)
            is HomeAssetContract.Event.OnPieChartClick -> updateChartData(item = event.item)
            is HomeAssetContract.Event.OnStartInvestmentEvent -> onStartInvestmentEvent()
            is HomeAssetContract.Event.OnHomeEyeClickEvent -> onHomeEyeEvent()
        }
    }

    // filterNotNull drops null values, so the fetch logic only reacts to a stored true or false.
    val showUserAsset: Flow<Boolean> = persistShowUserAsset.invoke().filterNotNull()

    init {
        fetchUserAssetWhenUserRequest()
    }

    private fun fetchUserAssetWhenUserRequest() {
        viewModelScope.launch {
            // The check runs on every emitted flag value, so a flag switched on while the state is
            // Loading or Error starts a new fetch; a flag that is off never clears data already
            // loaded.
            showUserAsset.collectLatest { show ->
                if (show && _state.value.userAsset !is DataStateEmpty.Success) {
                    // Automatically fetch data if showUserAsset is true and data is not already fetched
                    fetchUserAsset(refreshing = false)
                }
            }
        }
    }

    // Update the persisted showUserAsset value
    private fun updateShowUserAsset(show: Boolean) {
        viewModelScope.launch {
            // The stored value comes back through showUserAsset, so storing true here also sets
            // off the automatic fetch.
            persistShowUserAsset.store(show)
        }
    }

    private fun updateChartData(item: PieChartItem) {
        // Clicking a slice flips only that label and unselects all others: with A selected,
        // clicking B gives B selected and A not, and clicking B again leaves none selected. If
        // there is no chart, it stays null.
        _state.update { state ->
            val newChart = state.cardInfo.chart?.copy(
                data = state.cardInfo.chart.data.map { pieItem ->
                    pieItem.copy(
                        selected = if (pieItem.label == item.label) !pieItem.selected else false
                    )
                }.toImmutableList()
            )
            state.copy(
                cardInfo = state.cardInfo.copy(chart = newChart)
            )
        }
    }

    // Holds the latest fetch so the next call can cancel it.
    private var fetchUserAssetJob: Job? = null

    internal fun fetchUserAsset(refreshing: Boolean) {

        // Without this cancel, an older collection could keep emitting and overwrite newer
        // results.
        fetchUserAssetJob?.cancel()
        fetchUserAssetJob = viewModelScope.launch {

            // Loading clears the chart and total to null and sets hasAsset to false before any
            // result arrives.
            updateAsset(DataStateEmpty.Loading)

            // The load is requested first with the cache skipped only when refreshing; results are
            // then read from the flow below.
            getUserAssetUseCase.invoke(skipCache = refreshing)

            // Every emitted result replaces the state, so a cached value followed by a fresh one
            // is shown in turn.
            getUserAssetUseCase.getUserAsset().collectLatest { result ->

                if (result.isSuccess) {
                    // A successful result is taken to carry a non-null model.
                    val model = result.getOrNull()!!
                    updateAsset(
                        DataStateEmpty.Success(
                            data = model
                        )
                    )
                }

                // A failure becomes Error and keeps the throwable's message when it has one.
                result.exceptionOrNull()?.let { throwable ->
                    updateAsset(
                        DataStateEmpty.Error(errorMessage = throwable.message ?: "")
                    )
                }
            }
        }
    }

    // All card fields are derived here from one state value: Success with totalValue 0 builds a
    // chart and total 0 but hasAsset false, while Loading or Error set chart and total to null.
    private fun updateAsset(assets: DataStateEmpty<UserAssetUiModel>) {
        _state.update {
            it.copy(
                userAsset = assets,
                cardInfo = it.cardInfo.copy(
                    chart = if (assets is DataStateEmpty.Success) {
                        assets.data.toAssetChartData()
                    } else {
                        null
                    },
                    totalAssetValue = if (assets is DataStateEmpty.Success) {
                        assets.data.totalValue
                    } else {
                        null
                    },
                    hasAsset = assets is DataStateEmpty.Success &&
                            assets.data.totalValue > 0
                )
            )
        }
    }

    private fun onHomeEyeEvent() {
        viewModelScope.launch {
            // The click is logged as an array holding one event.
            newEventUserCase.invoke(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonHomeEye)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }

    private fun onStartInvestmentEvent() {
        viewModelScope.launch {
            // Logged the same way as the eye click, but with its own event.
            newEventUserCase.invoke(
                event = arrayOf(
                    createEvent {
                        event(AppEvent.ClickButtonHomeStartInvestment)
                        eventType(EventType.CLICK)
                    }
                )
            )
        }
    }
}

/**
 * Twenty theme colors in a fixed order, kept at top level so code outside the view model can read
 * them.
 */
val chartColorPool: List<Color> = listOf(
    pieChartColor_1, pieChartColor_2, pieChartColor_3, pieChartColor_4,
    pieChartColor_5, pieChartColor_6, pieChartColor_7, pieChartColor_8,
    pieChartColor_9, pieChartColor_10, pieChartColor_11, pieChartColor_12,
    pieChartColor_13, pieChartColor_14, pieChartColor_15, pieChartColor_16,
    pieChartColor_17, pieChartColor_18, pieChartColor_19, pieChartColor_20
)
