/*
 * Defines the contract for a bank transaction history screen's view model. The UI sends Event
 * values in, reads State, and receives Effect values, with all three bound as the type arguments
 * of UnidirectionalViewModel.
 */
package com.welnovik.mobile_ui.bank.history.historyList.viewModel

import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.history.historyList.model.DatePickerState
import com.welnovik.mobile_ui.bank.history.historyList.model.YearMonth
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.UnidirectionalViewModel
import kotlinx.collections.immutable.ImmutableList

interface BankTransactionHistoryContract : UnidirectionalViewModel<
    BankTransactionHistoryContract.Event,
    BankTransactionHistoryContract.Effect,
    BankTransactionHistoryContract.State> {

    /**
     * Holds everything the screen renders: the transaction list wrapped in DataState so loading
     * can be shown before data arrives, and the date range both as picker state and as display
     * strings.
     */
    data class State(
        val transactions: DataState<ImmutableList<BankTransactionItemUiModel>>,
        val accountUUID: String,
        val bottomSheetVisible: Boolean,
        val datePickerState: DatePickerState,
        val fromDateLocalized: String,
        val toDateLocalized: String,
        val rangeDatePickerError: String,
    ) {
        companion object {
            /**
             * Initial state: transactions start as Loading, the bottom sheet is hidden and every
             * string field is empty.
             */
            val EMPTY = State(
                DataState.Loading,
                "",
                false,
                datePickerState = DatePickerState(
                    YearMonth(0, 0),
                    0,
                    emptyList()
                ),
                "", "", "",
            )
        }
    }

    sealed interface Event {
        data class ToggleBottomSheet(val visible: Boolean) : Event
        data object SubmitVisitEvent : Event
        data object ClearFilter : Event
        data object OnPrevMonth : Event
        data object OnNextMonth : Event
        /**
         * Both dates travel as Long epoch-day values rather than as the localized strings kept in
         * State.
         */
        data class SetFromDate(val epochDay: Long) : Event
        data class SetToDate(val epochDay: Long) : Event
        data class UpdateAccountUuid(val id: String) : Event
    }

    sealed interface Effect
}
