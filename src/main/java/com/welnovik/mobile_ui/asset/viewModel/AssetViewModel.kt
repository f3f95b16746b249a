/*
 * Drives the asset screen by holding one State flow, taking UI Events through event() and sending
 * Effects (login redirect, message) through a channel. On creation and on FetchInitialData it
 * starts two independent loads: the user's assets, collected as a flow from GetUserAssetUseCase,
 * and the first page of orders with status SUCCESS from FundRepository. Click and visit events are
 * only forwarded as analytics events through NewEventUserCase, each in its own coroutine. Failures
 * from either load pass through onApiCallFailure, which turns them into a login redirect or a
 * message effect.
 */
package com.welnovik.mobile_ui.asset.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.EventType
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.userAsset.GetUserAssetUseCase
import com.welnovik.mobile_ui.asset.viewModel.AssetContract.Effect
import com.welnovik.mobile_ui.asset.viewModel.AssetContract.Event
import com.welnovik.mobile_ui.asset.viewModel.AssetContract.State
import com.welnovik.mobile_ui.common.component.toAssetChartData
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class AssetViewModel @Inject constructor(
    private val getUserAssetUseCase: GetUserAssetUseCase,
    private val newEventUserCase: NewEventUserCase,
    private val fundRepository: FundRepository,
) : ViewModel(), AssetContract {
    /**
     * Starts at State.EMPTY. Every write uses update, so the asset collector, the order fetch and
     * UI events each apply their change to the latest value instead of overwriting one another's
     * fields.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A rendezvous channel: send suspends until the screen receives, so effects are not dropped
     * while no one collects, but the sender waits. receiveAsFlow hands each effect to only one
     * collector.
     */
    private val effectChannel: Channel<Effect> = Channel()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    /**
     * Keeps the running asset collection so the next fetch can cancel it; otherwise every refresh
     * would add another collector writing into state.
     */
    private var userAssetJob: Job? = null

    /**
     * Loading starts as soon as the ViewModel is created, with isRefreshing false.
     */
    init {
        fetchInitialData()
    }

    override fun event(event: Event) {
        when (event) {
            is Event.FetchInitialData -> fetchInitialData(event.isRefreshing)
            is Event.OnPieChartClick -> {
                // Example: with slice A selected, clicking A leaves every slice unselected;
                // clicking B instead gives B true and A false. If pieChartData is null the state
                // is unchanged.
                _state.update {
                    // Toggles the clicked slice and deselects all others
                    it.copy(
                        pieChartData = it.pieChartData?.copy(
                            data = it.pieChartData.data.map { item ->
                                item.copy(selected = item.label == event.item.label && item.selected.not())
                            }.toImmutableList()
                        ),
                    )
                }
            }

            is Event.OnUpdateChangeBrokerDialogStatus -> {
                // Visibility and fund id are written in one update, so the dialog always sees a
                // matching pair.
                _state.update {
                    it.copy(
                        showChangeBrokerDialog = event.show,
                        changeBrokerDialogFundId = event.fundId
                    )
                }
            }

            Event.SubmitVisitEvent -> {
                submitAssetVisitEvent()
            }

            is Event.OnNavigateToChangeBrokerClickEvent -> {
                onNavigateToChangeBrokerClickEvent(event.fundId)
            }

            is Event.OnAssetAllOrdersClickEvent -> {
                onAssetAllOrdersClickEvent()
            }

            is Event.OnAssetAllPendingOrdersClickEvent -> {
                onAssetAllPendingOrdersClickEvent()
            }

            is Event.OnAssetFundDetailsClickEvent -> {
                onAssetFundDetailsClickEvent(event.fundId)
            }

            is Event.OnAssetPmaDetailsClickEvent -> {
                onAssetPmaDetailsClickEvent(event.planId)
            }

            is Event.OnAssetStocksDetailsClickEvent -> {
                onAssetStocksDetailsClickEvent(event.fundId)
            }
        }
    }

    /**
     * Both loads launch without waiting for each other, so their results can reach state in either
     * order.
     */
    private fun fetchInitialData(isRefreshing: Boolean = false) {
        fetchUserAsset(isRefreshing)
        fetchInProgressOrders()
    }

    private fun submitAssetVisitEvent() {
        viewModelScope.launch {
            // Sends only the event name, with no event type or attributions, unlike the click
            // events below.
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.VisitAssets)
                }
            ))
        }
    }

    /**
     * The same value is attached twice, under "Object ID" and under "product".
     */
    private fun onNavigateToChangeBrokerClickEvent(product: String) {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetChangeBroker)
                    eventType(EventType.CLICK)
                    attribution("Object ID", product)
                    attribution("product", product)
                }
            ))
        }
    }

    private fun onAssetAllOrdersClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetAllOrders)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onAssetAllPendingOrdersClickEvent() {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetPendingOrders)
                    eventType(EventType.CLICK)
                }
            ))
        }
    }

    private fun onAssetPmaDetailsClickEvent(planId: String) {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetPmasDetails)
                    eventType(EventType.CLICK)
                    attribution("Object ID", planId)
                }
            ))
        }
    }

    private fun onAssetStocksDetailsClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetStocksDetails)
                    eventType(EventType.CLICK)
                    attribution("Object ID", fundId)
                }
            ))
        }
    }

    private fun onAssetFundDetailsClickEvent(fundId: String) {
        viewModelScope.launch {
            newEventUserCase(arrayOf(
                createEvent {
                    event(AppEvent.ClickButtonAssetFundsDetails)
                    eventType(EventType.CLICK)
                    attribution("Object ID", fundId)
                }
            ))
        }
    }

    /**
     * Set to the requested value before loading and reset to false after each success or failure.
     */
    private fun updateIsRefreshing(refreshing: Boolean) {
        _state.update {
            it.copy(isRefreshing = refreshing)
        }
    }

    private fun fetchUserAsset(isRefreshing: Boolean) {
        // Cancelling first ensures only the newest collection can write userAsset and
        // pieChartData.
        userAssetJob?.cancel()
        userAssetJob = viewModelScope.launch {
            _state.update {
                it.copy(userAsset = DataState.Loading)
            }
            updateIsRefreshing(isRefreshing)
            // The return value of this call is not used; results are read only from the
            // getUserAsset() flow below.
            getUserAssetUseCase(isRefreshing)
            // collectLatest cancels handling of an older emission when a newer one arrives, and
            // the job stays active for as long as the flow keeps emitting.
            getUserAssetUseCase.getUserAsset().collectLatest { result ->
                if (result.isSuccess) {
                    // Cannot throw here because isSuccess was checked just above.
                    val response = result.getOrThrow()
                    // Only the stored asset list is sorted; the pie chart below is built from the
                    // unsorted response.
                    val userAssets = prepareUserAssets(response)
                    _state.update {
                        it.copy(
                            userAsset = DataState.Success(userAssets),
                            pieChartData = response.toAssetChartData()
                        )
                    }
                    updateIsRefreshing(false)
                }
                // A Result is either success or failure, so only one branch runs per emission.
                // onApiCallFailure may suspend until the effect is received, which delays the
                // Error state and the refresh reset.
                result.exceptionOrNull()?.let { ex ->
                    onApiCallFailure(ex)
                    // While refreshing, the previously loaded data stays on screen
                    if (isRefreshing.not())
                        _state.update {
                            it.copy(userAsset = DataState.Error(ex.message.orEmpty()))
                        }
                    updateIsRefreshing(false)
                }
            }
        }
    }

    private fun fetchInProgressOrders() {
        // Local helpers keep every inProgressOrders write inside this fetch.
        fun updateInProgressOrders(inProgressOrders: DataState<ImmutableList<OrderItemUiModel>>) {
            _state.update {
                it.copy(inProgressOrders = inProgressOrders)
            }
        }

        fun onFetchSuccess(it: List<OrderItemUiModel>) {
            updateInProgressOrders(DataState.Success(it.toImmutableList()))
        }

        // Not a suspend function, so it sets the Error state at once and launches a separate
        // coroutine to send the effect. A null message becomes an empty string.
        fun onFetchFailure(it: Throwable) {
            updateInProgressOrders(DataState.Error(it.message.orEmpty()))
            viewModelScope.launch {
                onApiCallFailure(it)
            }
        }

        viewModelScope.launch {
            updateInProgressOrders(DataState.Loading)
            // Requests page 1 with 10 items and status "SUCCESS"; the two positional null
            // arguments are passed unchanged.
            fundRepository.fetchOrderList(
                null,
                status = "SUCCESS",
                null,
                page = 1,
                size = 10,
            ).also {
                // Example: a failed Result skips onFetchSuccess and leaves inProgressOrders as
                // Error with the exception's message.
                if (it.isSuccess) {
                    onFetchSuccess(it.getOrThrow())
                } else {
                    it.exceptionOrNull()?.let { ex ->
                        onFetchFailure(ex)
                    }
                }
            }
        }
    }

    /**
     * sortedBy is ascending and stable: priorities 3, 1, 2 become 1, 2, 3, and equal priorities
     * keep their original order. Only fund.assets is reordered; the rest of the model is copied as
     * is.
     */
    private fun prepareUserAssets(userAssets: UserAssetUiModel): UserAssetUiModel {
        return userAssets.copy(
            fund = userAssets.fund.copy(
                assets = userAssets.fund.assets.sortedBy { it.priority }.toImmutableList()
            )
        )
    }

    /**
     * Unauthorized failures send OnNavigateToLogin; any other failure sends OnDisplayMessage with
     * the exception's message, which may be null. Both calls suspend until the screen receives the
     * effect.
     */
    private suspend fun onApiCallFailure(ex: Throwable) {
        handleHttpException(
            exception = ex,
            onUnauthorizedException = { effectChannel.send(Effect.OnNavigateToLogin) },
            onOtherException = { effectChannel.send(Effect.OnDisplayMessage(ex.message)) }
        )
    }
}
