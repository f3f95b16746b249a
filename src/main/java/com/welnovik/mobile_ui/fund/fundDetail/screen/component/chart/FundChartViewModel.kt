/*
 * Loads a fund's chart points from the repository and publishes them as FundChartUiState through a
 * StateFlow. Each fetch cancels the previous job, sets the chart to Loading, calls the repository
 * and maps its Result to Success or Error. A fetch changes only the chart field. updateIndex
 * stores the new index and then refetches.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnovik.domain.repository.fund.FundRepository
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.fund.model.Interval
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FundChartViewModel @Inject constructor(
    private val fundRepository: FundRepository,
) : ViewModel() {

    /**
     * Kept private so outside code can only read state, and every write goes through the update
     * calls here.
     */
    private val _state = MutableStateFlow(FundChartUiState.EMPTY)
    val state: StateFlow<FundChartUiState> = _state.asStateFlow()

    /**
     * Holds the most recent fetch so that a new request can cancel an older one still in flight.
     */
    private var fetchJob: Job? = null

    private fun getTimeIntervalType(interval: Interval): String {
        return "daily"
    }

    private fun updateChart(
        chart: DataState<ImmutableList<FundChartItemUiModel>>,
    ) {
        _state.update {
            it.copy(
                chart = chart,
            )
        }
    }

    private fun fetchFundChartInfoSuccess(response: List<FundChartItemUiModel>) {
        val newChart = response.toImmutableList()
        updateChart(
            chart = DataState.Success(newChart),
        )
    }

    private fun fetchFundChartInfoFailure(error: Throwable) {
        updateChart(
            chart = DataState.Error(error.message ?: ""),
        )
    }

    fun fetchFundChartInfo(fundId: String, interval: Interval) {
        // Cancelling first stops a slower earlier response from overwriting the chart for a newer
        // fund or interval.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            updateChart(
                chart = DataState.Loading,
            )
            val result = fundRepository.fetchFundChartInfo(
                fundId,
                interval.name.lowercase(),
                getTimeIntervalType(interval)
            )
            // Throws if this job was cancelled during the repository call, so a stale result never
            // reaches the state.
            ensureActive()
            result.fold(
                onSuccess = ::fetchFundChartInfoSuccess,
                onFailure = ::fetchFundChartInfoFailure,
            )
        }
    }

    fun updateIndex(newIndex: Int, fundId: String, interval: Interval) {
        _state.update {
            it.copy(
                index = newIndex
            )
        }
        // The index changes at once, and the chart turns Loading only when the launched fetch
        // starts.
        fetchFundChartInfo(fundId, interval)
    }

}
