/*
 * Holds the fund asset bottom sheet's state in a StateFlow that starts at FundAssetState.EMPTY,
 * loads a fund's assets through the injected use case, and tracks which pie-chart slice is
 * selected. Nothing loads until fetchInitialData is called, and each call launches a new load in
 * viewModelScope.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.usecase.fund.FetchFundAssetUseCase
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component.convertToPieChartItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FundAssetViewModel @Inject constructor(
    private val fetchFundAssetUseCase: FetchFundAssetUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow(FundAssetState.EMPTY)
    val state: StateFlow<FundAssetState> = _state.asStateFlow()

    fun fetchInitialData(fundId: String) {
        fetchFundAsset(fundId)
    }

    private fun fetchFundAsset(fundId: String) {
        viewModelScope.launch {
            // The first lambda receives the loaded assets and the second the failure; a failure
            // whose message is null is stored as an empty-string error.
            fetchFundAssetUseCase(fundId).fold(
                { assets ->
                    _state.update {
                        // Slices are refreshed only when pieChartData already exists; if it is
                        // null it stays null here, while fundAsset still becomes Success.
                        it.copy(
                            fundAsset = DataState.Success(assets.toImmutableList()),
                            pieChartData = it.pieChartData?.copy(
                                data = assets.convertToPieChartItem()
                            )
                        )
                    }
                },
                { e ->
                    _state.update { it.copy(fundAsset = DataState.Error(e.message ?: "")) }
                }
            )
        }
    }

    fun onPieChartClick(item: PieChartItem) {
        // Toggles the clicked slice and clears every other, matching by label: with A selected,
        // clicking A leaves none selected, and clicking B selects B and unselects A.
        _state.update {
            it.copy(
                pieChartData = it.pieChartData?.copy(
                    data = it.pieChartData.data.map { dataItem ->
                        dataItem.copy(selected = dataItem.label == item.label && !dataItem.selected)
                    }.toImmutableList()
                )
            )
        }
    }
}
