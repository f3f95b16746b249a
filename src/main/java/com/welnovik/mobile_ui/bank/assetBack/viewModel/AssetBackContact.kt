/*
 * Defines the asset-back view model's contract: a State of four independently loaded DataState
 * sections, the Events the screen sends in, and one-shot Effects sent back out.
 */
package com.welnovik.mobile_ui.bank.assetBack.viewModel

import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.domain.repository.general.model.AssetBackSettingUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface AssetBackContact : UnidirectionalViewModel<AssetBackContact.Event, AssetBackContact.Effect, AssetBackContact.State> {

    data class State(
        val fund: DataState<FundDetailUiModel>,
        val yearlyReturn: DataState<BankAssetBackFundYearlyReturnUiModel>,
        val assetBack: DataState<AssetBackSettingUiModel>,
        val doneOrders: DataState<ImmutableList<OrderItemUiModel>>
    ){
        companion object{
            /**
             * Starting state: all four sections are Loading, so each renders its loading case
             * until replaced.
             */
            val EMPTY = State(
                fund = DataState.Loading,
                yearlyReturn = DataState.Loading,
                assetBack = DataState.Loading,
                doneOrders = DataState.Loading,
            )
        }
    }

    /**
     * Each event carries its own fund id, since State holds no id field to fall back on.
     */
    sealed interface Event{

        data class FetchInitialData(val fundId: String): Event

        data class SubmitVisitEvent(val fundId: String): Event

        data class OnAssetBackAllTransactionsClickEvent(val fundId: String): Event
    }

    sealed interface Effect{
        /**
         * The message is nullable, so the screen must handle a missing text.
         */
        data class OnDisplayMessage(val message : String?) : Effect

        data object OnNavigateToLogin : Effect

    }

}
