/*
 * Defines the asset screen's contract: a State snapshot, a sealed set of Events and a sealed set
 * of Effects, bound as the three type arguments of UnidirectionalViewModel. State holds the user's
 * asset data, pie chart data, the change-broker dialog flag with its fund id, in-progress orders
 * and a refresh flag. Two preset States are provided: one with both data loads pending, and one
 * with preview asset data.
 */
package com.welnovik.mobile_ui.asset.viewModel

import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.asset.model.UserAssetUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface AssetContract :
    UnidirectionalViewModel<AssetContract.Event, AssetContract.Effect, AssetContract.State> {

    /**
     * showChangeBrokerDialog and changeBrokerDialogFundId go together, and both presets keep the
     * dialog hidden with a null id.
     */
    data class State(
        val userAsset: DataState<UserAssetUiModel>,
        val pieChartData: PieChartData?,
        val showChangeBrokerDialog: Boolean,
        val changeBrokerDialogFundId: String?,
        val inProgressOrders: DataState<ImmutableList<OrderItemUiModel>>,
        val isRefreshing: Boolean
    ) {
        companion object {
            /**
             * Starting state: userAsset and inProgressOrders are both Loading, and the dialog is
             * closed.
             */
            val EMPTY = State(
                userAsset = DataState.Loading,
                pieChartData = PieChartData.EMPTY,
                showChangeBrokerDialog = false,
                changeBrokerDialogFundId = null,
                inProgressOrders = DataState.Loading,
                isRefreshing = false
            )
            /**
             * Same as EMPTY, except userAsset already holds UserAssetUiModel.PREVIEW as Success.
             */
            val PREVIEW = State(
                userAsset = DataState.Success(UserAssetUiModel.PREVIEW),
                pieChartData = PieChartData.EMPTY,
                showChangeBrokerDialog = false,
                changeBrokerDialogFundId = null,
                inProgressOrders = DataState.Loading,
                isRefreshing = false
            )
        }
    }

    sealed interface Event {
        /**
         * The isRefreshing flag is carried on the event itself rather than read from State.
         */
        data class FetchInitialData(val isRefreshing: Boolean) : Event
        data class OnPieChartClick(val item: PieChartItem) : Event
        data object SubmitVisitEvent : Event
        data object OnAssetAllOrdersClickEvent : Event
        data object OnAssetAllPendingOrdersClickEvent : Event
        /**
         * fundId is non-nullable, so it must be supplied even when show is false.
         */
        data class OnUpdateChangeBrokerDialogStatus(
            val show: Boolean,
            val fundId: String,
        ) : Event

        data class OnNavigateToChangeBrokerClickEvent(val fundId: String) : Event
        data class OnAssetStocksDetailsClickEvent(val fundId: String) : Event
        data class OnAssetFundDetailsClickEvent(val fundId: String) : Event
        data class OnAssetPmaDetailsClickEvent(val planId: String) : Event
    }

    sealed interface Effect {
        /**
         * message is nullable, so a handler must cope with having no text.
         */
        data class OnDisplayMessage(val message: String?) : Effect
        data object OnNavigateToLogin : Effect
    }
}
