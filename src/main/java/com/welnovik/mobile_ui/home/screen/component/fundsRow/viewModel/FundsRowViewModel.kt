/*
 * Loads funds for the home row and can attach a line chart to each one. event() routes FetchFunds
 * into fetchFundsAndCharts. That function collects the repository's fund flow in viewModelScope
 * and publishes the sorted, capped list as Success. It then requests chart data per fund and
 * merges each result into the list by dsCode through updateCharDataByFundId. Every state change
 * goes through _state.update, and exceptions from the flow turn the list into DataState.Error.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.domain.repository.fund.model.FundChartItemUiModel
import com.welnovik.domain.repository.home.HomeRepository
import com.welnovik.domain.repository.home.model.FundItemUiModel
import com.welnovik.domain.repository.home.model.LineChartDataUiModel
import com.welnovik.mobile_ui.common.util.DataState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * After an ascending sort by priority, only the first five funds are kept; with eight funds, the
 * five smallest priority values remain.
 */
private const val FUND_ROW_ITEM_LIMIT = 5

@HiltViewModel
class FundsRowViewModel @Inject constructor(
    private val homeRepository: HomeRepository
) : ViewModel(), FundsRowContract {

    private val _state = MutableStateFlow(FundsRowContract.State.EMPTY)
    override val state: StateFlow<FundsRowContract.State> = _state.asStateFlow()

    /**
     * A default Channel has no buffer, so a send suspends until the effect flow is collected.
     */
    private val effectChannel = Channel<FundsRowContract.Effect>()
    override val effect = effectChannel.receiveAsFlow()

    override fun event(event: FundsRowContract.Event) {
        when (event) {
            is FundsRowContract.Event.FetchFunds -> fetchFundsAndCharts(event.showChart)
        }
    }

    private fun fetchFundsAndCharts(showChart: Boolean) {
        // Each FetchFunds starts a new collection in viewModelScope, and every active collection
        // writes to the same state.
        homeRepository.fetchFunds()
            .onEach { fundings ->
                val finalFunds = fundings
                    .sortedBy { it.priority }
                    .take(FUND_ROW_ITEM_LIMIT)
                    .toImmutableList()
                // The list is published before any chart request, so rows appear without charts
                // and each chart fills in as its request succeeds.
                updateFunds(DataState.Success(finalFunds))

                if (showChart.not()) return@onEach

                finalFunds.forEach { fund ->
                    val dsCode = fund.dsCode.orEmpty()
                    homeRepository.fetchFundChartById(
                        fundId = dsCode,
                        timeInterval = "yearly",
                        timeIntervalType = "weekly",
                    ).onSuccess { items ->
                        updateCharDataByFundId(
                            dsCode, items.toImmutableList()
                        )
                    }
                }
            }.catch { throwable ->
                updateFunds(
                    DataState.Error(
                        errorMessage = throwable.message.orEmpty()
                    )
                )
            }.launchIn(viewModelScope)
    }

    private fun updateFunds(funds: DataState<ImmutableList<FundItemUiModel>>) {
        this._state.update { state ->
            state.copy(funds = funds)
        }
    }

    private fun updateCharDataByFundId(
        fundId: String,
        chartData: ImmutableList<FundChartItemUiModel>?
    ) {
        // Charts merge only into a loaded list, so a result that arrives while the list is Loading
        // or Error is dropped.
        if (state.value.funds !is DataState.Success) return

        _state.update { state ->
            val newList = (state.funds as DataState.Success).data.map { item ->
                if (fundId == item.dsCode) {
                    // Every fund whose dsCode matches receives the chart, and a null chartData
                    // clears it.
                    item.copy(
                        chartData = chartData?.let { toLineChartItem(it) }
                    )
                } else {
                    item
                }
            }.toImmutableList()

            state.copy(
                funds = DataState.Success(newList)
            )
        }
    }

    private fun toLineChartItem(
        chartData: ImmutableList<FundChartItemUiModel>
    ): LineChartDataUiModel {
        // Points without a buyPrice are dropped, so x counts kept points rather than original
        // positions.
        val filterDataList = chartData.filter { it.buyPrice != null }
        if (filterDataList.isEmpty()) return LineChartDataUiModel.EMPTY

        val xAxis = filterDataList.indices.toImmutableList()
        val yAxisRaw = filterDataList.map { it.buyPrice!!.toDouble() }
        // With prices 10.5, 12 and 11, the result is x = 0, 1, 2 and y = 0, 1.5, 0.5.
        val minValue = yAxisRaw.minOrNull() ?: 0
        // shift prices so the lowest one sits at zero
        val normalizedValue = yAxisRaw.map { it - minValue.toDouble() }.toImmutableList()

        return LineChartDataUiModel(
            x = xAxis,
            y = normalizedValue
        )
    }
}
