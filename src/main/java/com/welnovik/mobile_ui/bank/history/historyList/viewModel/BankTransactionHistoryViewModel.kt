/*
 * Runs the bank transaction history screen. Screen state (account id, localized date labels, range
 * error, bottom sheet visibility, date picker month) lives in one state flow, and the chosen date
 * range lives in another. Only the range flow rebuilds the paged transaction list, so month paging
 * and label changes never reload it. UI input enters through event(), which updates one or both
 * flows. setToDate validates the range before committing it. The pager reads the account id from
 * screen state whenever a paging source is built, so UpdateAccountUuid should arrive before the
 * list is first collected.
 */
package com.welnovik.mobile_ui.bank.history.historyList.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.core.framwork.eventmanager.createEvent
import com.welnovik.data.dataSource.remote.bank.BankRemoteDataSource
import com.welnovik.data.repository.bank.BankTransactionHistoryDataSource
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.domain.usecase.bank.history.historylist.VerifyFilterUseCase
import com.welnovik.domain.usecase.core.conversion.EpochToGregorianUseCase
import com.welnovik.domain.usecase.core.framwork.NewEventUserCase
import com.welnovik.mobile_ui.bank.history.historyList.usecase.EpochDayToJalaliUseCase
import com.welnovik.mobile_ui.bank.history.historyList.usecase.GetDatePickerStateUseCase
import com.welnovik.mobile_ui.bank.history.historyList.usecase.NextOrPrevMonthUseCase
import com.welnovik.mobile_ui.bank.history.historyList.viewModel.BankTransactionHistoryContract.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BankTransactionHistoryViewModel @Inject constructor(
    private val bankRemoteDataSource: BankRemoteDataSource,
    private val newEventUserCase: NewEventUserCase,
    private val epochToGregorian: EpochToGregorianUseCase,
    private val epochDayToJalali: EpochDayToJalaliUseCase,
    private val getDatePickerState: GetDatePickerStateUseCase,
    private val nextOrPrevMonth: NextOrPrevMonthUseCase,
    private val verifyFilter: VerifyFilterUseCase
) : ViewModel(), BankTransactionHistoryContract {

    /**
     * Private writable source for all screen state. The public state below only wraps it.
     */
    private val _state: MutableStateFlow<BankTransactionHistoryContract.State> =
        MutableStateFlow(BankTransactionHistoryContract.State.EMPTY)
    /**
     * Under WhileSubscribed(5000), the upstream stops 5 s after the last subscriber leaves.
     * onStart then runs again on the next subscription and resets datePickerState to whatever
     * getDatePickerState() returns with no arguments.
     */
    override val state = _state.asStateFlow()
        .onStart {
            // Writes back into _state, so the refreshed picker state comes out through the same
            // asStateFlow upstream.
            _state.update { it.copy(datePickerState = getDatePickerState()) }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            BankTransactionHistoryContract.State.EMPTY
        )

    private val effectChannel = Channel<BankTransactionHistoryContract.Effect>()
    /**
     * receiveAsFlow hands each effect to a single collector, not to every collector.
     */
    override val effect: Flow<BankTransactionHistoryContract.Effect> =
        effectChannel.receiveAsFlow()

    /**
     * Kept apart from screen state so that only range edits reach the transactions pipeline.
     */
    private val _rangeSelectionState = MutableStateFlow(RangeSelectionState())
    val rangeSelectionState: StateFlow<RangeSelectionState> =
        _rangeSelectionState.asStateFlow()

    // Only reload when the range is either fully cleared or complete and valid.
    @OptIn(ExperimentalCoroutinesApi::class)
    val transactions: Flow<PagingData<BankTransactionItemUiModel>> = _rangeSelectionState
        .filter { state ->
            (state.fromEpochDay == null && state.toEpochDay == null) ||
                    (state.fromEpochDay != null &&
                            state.toEpochDay != null &&
                            _state.value.rangeDatePickerError.isEmpty())
        }
        .transformLatest { state ->
            emitAll(
                Pager(PagingConfig(pageSize = 6, initialLoadSize = 6)) {
                    // The factory runs for every new paging source, including after invalidation,
                    // so accountUUID is read at that moment. Epoch-day bounds go through
                    // epochToGregorian, and a null bound stays null. Pages hold 6 items. Because
                    // transformLatest sits upstream, an accepted new range cancels the previous
                    // pager's flow before the new one is emitted.
                    BankTransactionHistoryDataSource(
                        bankRemoteDataSource = bankRemoteDataSource,
                        accountUUID = _state.value.accountUUID,
                        fromDate = state.fromEpochDay?.let { epochToGregorian(it) },
                        toDate = state.toEpochDay?.let { epochToGregorian(it) }
                    )
                }.flow
                    .filterNotNull()
                    .cachedIn(viewModelScope)
            )
        }

    /**
     * Single entry point for UI events. Every branch either updates the flows directly or launches
     * work in viewModelScope.
     */
    override fun event(event: Event) {
        when (event) {
            is Event.UpdateAccountUuid ->
                _state.update { it.copy(accountUUID = event.id) }

            is Event.SubmitVisitEvent ->
                viewModelScope.launch {
                    // Runs in viewModelScope, so it is cancelled if the view model is cleared
                    // first.
                    newEventUserCase(
                        createEvent { event(AppEvent.VisitBankTransactionList) }
                    )
                }

            is Event.ToggleBottomSheet ->
                toggleBottomSheet(event.visible)

            is Event.ClearFilter ->
                clearFilter()

            is Event.OnNextMonth ->
                onNextMonth()

            is Event.OnPrevMonth ->
                onPrevMonth()

            is Event.SetFromDate ->
                setFromDate(event.epochDay)

            is Event.SetToDate ->
                setToDate(event.epochDay)
        }
    }

    private fun toggleBottomSheet(visible: Boolean) {
        _state.update { it.copy(bottomSheetVisible = visible) }
    }

    /**
     * Clears any earlier range error, so the transactions filter can accept the range once the end
     * date is set. If no end date has been set yet, this half range is filtered out and the list
     * does not reload.
     */
    private fun setFromDate(epochDay: Long) {
        _state.update {
            it.copy(
                fromDateLocalized = epochDayToJalali(epochDay).toString(),
                rangeDatePickerError = ""
            )
        }

        _rangeSelectionState.update {
            it.copy(fromEpochDay = epochDay)
        }
    }

    /**
     * verifyFilter gets the stored start (possibly null) and the picked end. A non-null result
     * means the range is rejected.
     */
    private fun setToDate(epochDay: Long) {
        val result = verifyFilter(
            fromEpochDay = _rangeSelectionState.value.fromEpochDay,
            toEpochDay = epochDay
        )

        // On rejection both labels are cleared and the range is reset. The reset emits both bounds
        // as null, which passes the filter, so the list reloads with no date bounds while the
        // error message is shown.
        if (result != null) {
            _state.update {
                it.copy(
                    fromDateLocalized = "",
                    toDateLocalized = "",
                    rangeDatePickerError = result.message
                )
            }
            _rangeSelectionState.update { RangeSelectionState() }
        } else {
            // Valid range: the end label is set first, then the range flow gets toEpochDay.
            // Together with the stored start, both bounds are now non-null and the error is empty,
            // so the list reloads for that range.
            _state.update {
                it.copy(
                    toDateLocalized = epochDayToJalali(epochDay).toString()
                )
            }

            _rangeSelectionState.update {
                it.copy(toEpochDay = epochDay)
            }
        }
    }

    /**
     * Resetting the range emits both bounds as null, which always passes the filter. The list
     * therefore reloads with no date bounds.
     */
    private fun clearFilter() {
        _rangeSelectionState.update { RangeSelectionState() }

        _state.update {
            it.copy(
                fromDateLocalized = "",
                toDateLocalized = "",
                rangeDatePickerError = ""
            )
        }
    }

    /**
     * MutableStateFlow.update may run its lambda more than once under concurrent writes.
     * nextOrPrevMonth and getDatePickerState are therefore recomputed from the latest yearMonth on
     * each retry, and the month moves by exactly 1.
     */
    private fun onNextMonth() {
        viewModelScope.launch {
            _state.update {
                val next = nextOrPrevMonth(
                    currYearMonth = it.datePickerState.yearMonth,
                    beforeOrAfter = 1
                )
                it.copy(
                    datePickerState = getDatePickerState(
                        currYear = next.year,
                        currMonth = next.month
                    )
                )
            }
        }
    }

    /**
     * Mirrors onNextMonth with beforeOrAfter = -1, so the picker moves back one month from the
     * current yearMonth.
     */
    private fun onPrevMonth() {
        viewModelScope.launch {
            _state.update {
                val prev = nextOrPrevMonth(
                    currYearMonth = it.datePickerState.yearMonth,
                    beforeOrAfter = -1
                )
                it.copy(
                    datePickerState = getDatePickerState(
                        currYear = prev.year,
                        currMonth = prev.month
                    )
                )
            }
        }
    }
}
