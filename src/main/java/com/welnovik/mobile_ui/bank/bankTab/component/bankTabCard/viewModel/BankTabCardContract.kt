/*
 * Defines what passes between the bank tab card screen and its view model. The screen sends
 * Events, observes a single State with one DataState per section, and collects one-off Effects
 * such as login navigation or a message.
 */
package com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.viewModel

import com.welnovik.domain.repository.bank.model.BankAssetBackFundYearlyReturnUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface BankTabCardContract :
    UnidirectionalViewModel<BankTabCardContract.Event, BankTabCardContract.Effect, BankTabCardContract.State> {
    data class State(
        val transactions: DataState<ImmutableList<BankTransactionItemUiModel>>,
        val fund: DataState<FundDetailUiModel>,
        val yearlyReturn: DataState<BankAssetBackFundYearlyReturnUiModel>,
        val pullToRefreshing:Boolean,
    ) {
        companion object {
            /**
             * Every section starts as Loading and the spinner starts off, so the screen shows
             * placeholders until each fetch completes.
             */
            val EMPTY = State(DataState.Loading, DataState.Loading, DataState.Loading, false)
        }
    }

    sealed interface Event {

        data object SeeAllTransactionsClickEvent:Event

        data object AssetBackClickEvent:Event

        data object OnClickBankBannerEvent : Event
        data object OnClickButtonBankSettings : Event

        data class TransactionTypeClickEvent(val type: TransactionType) : Event

        /**
         * The refreshing flag is reused by every periodic fetch of this account, not only the
         * first.
         */
        data class FetchTransactions(val accountUuid: String, val refreshing: Boolean) :
            Event

        data class FetchFund(val fundId: String) : Event
    }

    sealed interface Effect {
        /**
         * The message is null when the failing throwable carries no message.
         */
        data class OnDisplayMessage(val message: String?) : Effect

        data object OnNavigateToLogin : Effect
    }
}
