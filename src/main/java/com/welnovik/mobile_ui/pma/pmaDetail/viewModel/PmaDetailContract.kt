/*
 * Declares the events, effects and state for a detail screen through the UnidirectionalViewModel
 * contract. The screen sends Event values, and a view model implementing this interface exposes
 * State snapshots and one-off Effect values such as a login redirect or a message.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.viewModel

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.pma.model.PmaAssetCompositionItemUiModel
import com.welnovik.domain.repository.pma.model.PmaDetailUiModel
import com.welnovik.domain.repository.pma.model.PmaStatusUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface PmaDetailContract : UnidirectionalViewModel<
        PmaDetailContract.Event,
        PmaDetailContract.Effect,
        PmaDetailContract.State
        > {

    sealed interface Event {
        data class FetchInitialData(val pmaId: String) : Event

        data class SubmitVisitEvent(val pmaId: String) : Event

        data class UpdateTabIndex(val index: Int) : Event

        data class OnPieChartItemClick(val item: PieChartItem) : Event

        data class TogglePmaAssetSheet(val show: Boolean) : Event
    }

    sealed interface Effect {
        data object OnNavigateToLogin : Effect

        /**
         * The message is nullable, so this effect may carry no text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
    }

    // Detail, status and asset composition each have their own DataState, so each can be loading,
    // loaded or failed apart from the others.
    data class State(
        val detail: DataState<PmaDetailUiModel>,
        val pmaStatus: DataState<PmaStatusUiModel>,
        val assetComposition: DataState<ImmutableList<PmaAssetCompositionItemUiModel>>,
        val pieChartData: PieChartData?,
        val tabIndex: Int,
        val showPmaAssetSheet: Boolean
    ) {
        companion object {
            /**
             * Starting state: all three sections are Loading, the chart holds PieChartData.EMPTY
             * rather than null, the first tab is selected and the asset sheet is hidden.
             */
            val EMPTY = State(
                detail = DataState.Loading,
                pmaStatus = DataState.Loading,
                assetComposition = DataState.Loading,
                pieChartData = PieChartData.EMPTY,
                tabIndex = 0,
                showPmaAssetSheet = false
            )
        }
    }
}
