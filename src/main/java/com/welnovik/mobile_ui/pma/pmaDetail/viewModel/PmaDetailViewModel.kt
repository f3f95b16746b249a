/*
 * Holds the screen state for one PMA detail page and turns UI events into state updates or one-off
 * effects. A FetchInitialData event starts three independent loads (detail, status, asset
 * composition), and each result is written into its own field of the shared state flow. Asset
 * composition results also rebuild the pie chart, and slice clicks then change only the selection
 * flags. Only a failed detail load is passed to the HTTP error handling, which sends navigation or
 * message effects through a channel.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.pma.PmaRepository
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.domain.usecase.pma.FetchPmaDetailUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.viewModel.handleHttpException
import com.welnovik.mobile_ui.pma.pmaDetail.screen.component.toPieChartItem
import com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailContract.Effect
import com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailContract.Event
import com.welnovik.mobile_ui.pma.pmaDetail.viewModel.PmaDetailContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PmaDetailViewModel @Inject constructor(
    private val pmaRepository: PmaRepository,
    private val fetchPmaDetailUseCase: FetchPmaDetailUseCase,
    private val newEventUserCase: NewEventUserCase,
) : ViewModel(), PmaDetailContract {

    /**
     * Starts as State.EMPTY, and every handler changes it only through update with copy, so
     * concurrent fetch results each replace just their own field.
     */
    private val _state: MutableStateFlow<State> = MutableStateFlow(State.EMPTY)
    override val state: StateFlow<State> = _state.asStateFlow()

    /**
     * A rendezvous channel, so each send suspends until a collector takes the effect, and
     * receiveAsFlow hands each effect to a single collector.
     */
    private val effectChannel: Channel<Effect> = Channel()
    override val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    override fun event(event: Event) {
        // For the pie click, with slices A (selected) and B: clicking A leaves both unselected,
        // and clicking B selects B and unselects A.
        when (event) {
            is Event.FetchInitialData -> fetchInitialData(event.pmaId)
            is Event.UpdateTabIndex -> updateTabIndex(event.index)
            is Event.TogglePmaAssetSheet -> updateShowSheet(event.show)
            is Event.SubmitVisitEvent -> submitPmaDetailVisitEvent(event.pmaId)
            is Event.OnPieChartItemClick -> {
                // Toggles the clicked slice and deselects every other one
                _state.update { it.copy(pieChartData = it.pieChartData?.let { pie ->
                    pie.copy(data = pie.data.map { item -> item.copy(selected = item.label == event.item.label && !item.selected) }.toImmutableList())
                }) }
            }
        }
    }

    private fun submitPmaDetailVisitEvent(pmaId: String) {
        // Records the VisitPmas app event through newEventUserCase in its own coroutine.
        viewModelScope.launch {
            newEventUserCase(
                createEvent {
                    event(AppEvent.VisitPmas)
                }
            )
        }
    }

    private fun updateShowSheet(show: Boolean) {
        _state.update { it.copy(showPmaAssetSheet = show) }
    }

    private fun updateTabIndex(index: Int) {
        _state.update { it.copy(tabIndex = index) }
    }

    /**
     * Each fetch launches its own coroutine, so the three run at the same time and may finish in
     * any order, and the screen can show some sections before others.
     */
    private fun fetchInitialData(pmaId: String) {
        fetchPmaDetail(pmaId)
        fetchPmaStatus(pmaId)
        fetchPmaAssetComposition(pmaId)
    }

    private fun fetchPmaDetail(pmaId: String) {
        viewModelScope.launch {
            fetchPmaDetailUseCase(pmaId)
                .onSuccess { data -> updatePmaDetail(DataState.Success(data)) }
                .onFailure { error ->
                    viewModelScope.launch {
                        onApiCallFailure(error)
                    }
                    // A null exception message becomes an empty error string.
                    updatePmaDetail(DataState.Error(error.message ?: ""))
                }
        }
    }

    private fun updatePmaDetail(detail: DataState<PmaDetailUiModel>) {
        _state.update { it.copy(detail = detail) }
    }

    private fun fetchPmaStatus(pmaId: String) {
        viewModelScope.launch {
            // Unlike the detail load, a failure here only stores an Error state and sends no
            // effect.
            pmaRepository.fetchPmaStatus(pmaId)
                .onSuccess { data -> updatePmaStatus(DataState.Success(data)) }
                .onFailure { error ->
                    updatePmaStatus(DataState.Error(error.message ?: ""))
                }
        }
    }

    private fun updatePmaStatus(status: DataState<PmaStatusUiModel>) {
        _state.update { it.copy(pmaStatus = status) }
    }

    private fun fetchPmaAssetComposition(pmaId: String) {
        viewModelScope.launch {
            pmaRepository
                .fetchPmaAssetComposition(pmaId)
                .onSuccess { data ->
                    updateAssetComposition(DataState.Success(data.toImmutableList()))
                }
                .onFailure { error ->
                    updateAssetComposition(DataState.Error(error.message ?: ""))
                }
        }
    }

    private fun updateAssetComposition(
        state: DataState<ImmutableList<PmaAssetCompositionItemUiModel>>,
    ) {
        // A Success rebuilds the chart from the composition items with no selection value passed
        // in; an Error sets pieChartData to null, and OnPieChartItemClick then leaves it unchanged
        // because of its null-safe let.
        _state.update {
            it.copy(
                assetComposition = state,
                pieChartData = if (state is DataState.Success) PieChartData(
                    null,
                    data = state.data.toPieChartItem()
                ) else null
            )
        }
    }

    private suspend fun onApiCallFailure(ex: Throwable) {
        // An unauthorized error sends OnNavigateToLogin. Any other error sends OnDisplayMessage
        // with the raw exception message, which may be null.
        handleHttpException(
            ex,
            onUnauthorizedException = { effectChannel.send(Effect.OnNavigateToLogin) },
            onOtherException = {
                effectChannel.send(
                    Effect.OnDisplayMessage(
                        ex.message
                    )
                )
            })
    }

}
