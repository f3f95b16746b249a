/*
 * Shows a paged list of bank transactions for one account, with a date-range filter.
 * BankTransactionHistoryRoute gets the Hilt view model and reads three things from it: the
 * contract state, a separate range-selection flow and the paged transactions. It sends every user
 * action back as a BankTransactionHistoryContract event through the dispatcher. It wraps the
 * stateless BankTransactionHistoryScreen in a modal drawer whose DateFilterSideSheet opens the
 * Jalali date-picker sheet by dispatching ToggleBottomSheet(true), which returns as
 * state.bottomSheetVisible. The screen picks an empty-result view or a lazy list with loading and
 * error footers from the paging load states, and FilterRow switches between a filter button and a
 * removable date chip.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.datepicker.JalaliDatePicker
import com.welnovik.designSystem.datepicker.model.Month
import com.welnovik.designSystem.datepicker.model.RangeSelectionState
import com.welnovik.designSystem.datepicker.model.WeekDay
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.domain.repository.bank.model.BankTransactionItemUiModel
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.bank.common.component.BankTransactionHistoryItem
import com.welnovik.mobile_ui.bank.history.historyList.screen.component.DateFilterSideSheet
import com.welnovik.mobile_ui.bank.history.historyList.viewModel.BankTransactionHistoryContract
import com.welnovik.mobile_ui.bank.history.historyList.viewModel.BankTransactionHistoryViewModel
import com.welnovik.mobile_ui.common.util.use
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Connects the view model to the screen. State flows down as plain values and every callback
 * either dispatches an event, drives the drawer through a coroutine, or is passed straight through
 * from the caller.
 */
@Composable
fun BankTransactionHistoryRoute(
    viewModel: BankTransactionHistoryViewModel = hiltViewModel(),
    accountUUID:String?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToBankTransactionDetail: (BankTransactionItemUiModel) -> Unit
) {
    // The triple from use is destructured by position: the first part is the screen state, the
    // second is ignored, and the third is the event dispatcher used by every callback below.
    val (state, _, dispatcher) = use(viewModel)
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // skipPartiallyExpanded = true means the date-picker sheet has only two positions, fully open
    // or hidden, with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The range selection comes from its own flow, not from state. Both isFilterSet and the
    // picker's day-click logic read it, so it must stay in sync with the SetFromDate, SetToDate
    // and ClearFilter events.
    val rangeDatePickerState by viewModel.rangeSelectionState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // Collects the paging flow into LazyPagingItems. The screen reads both itemCount and loadState
    // from it to choose what to draw.
    val transactions = viewModel.transactions.collectAsLazyPagingItems()
    // Seven labels passed in this order to the picker header, one per column of the day grid.
    val weekDayList =
        listOf<WeekDay>(
            WeekDay("ش"),
            WeekDay("ی"),
            WeekDay("د"),
            WeekDay("س"),
            WeekDay("چ"),
            WeekDay("پ"),
            WeekDay("ج"),
        )

    // Keyed on Unit, so it runs once each time the route enters composition. The blank check stops
    // the navigation argument from overwriting an account id the view model already holds, and a
    // null argument dispatches nothing.
    LaunchedEffect(Unit) {
        if (state.accountUUID.isBlank()) {
            accountUUID?.let {
                dispatcher(BankTransactionHistoryContract.Event.UpdateAccountUuid(it))
            }
        }
    }

    // The drawer holds the date-filter side sheet. Its content reads the localized from and to
    // dates from state, so a new range shows there once the view model updates them.
    ModalNavigationDrawer(
        drawerContent = {
            ModalDrawerSheet(
                drawerShape = RectangleShape,
                ) {
                // closeSideSheet launches on the remembered scope because drawerState.close is a
                // suspend function.
                DateFilterSideSheet(
                    modifier = Modifier.padding(top = 10.dp),
                    closeSideSheet = { scope.launch { drawerState.close() } },
                    openBottomSheet = {
                        dispatcher(BankTransactionHistoryContract.Event.ToggleBottomSheet(true))
                    },
                    fromDate = state.fromDateLocalized,
                    toDate = state.toDateLocalized
                )
            }
        },
        drawerState = drawerState,

    ) {
        // isFilterSet is true only when both ends of the range are set. After picking just a start
        // day, the plain filter button still shows instead of the chip.
        BankTransactionHistoryScreen(
            transactions = transactions,
            isFilterSet = rangeDatePickerState.fromEpochDay != null && rangeDatePickerState.toEpochDay != null ,
            onBack = onBack,
            onTryFetchTransactionsAgain = {},
            onNavigateToBankTransactionDetail = onNavigateToBankTransactionDetail,
            toggleDrawer = {
                scope.launch {
                    // The open or closed check runs inside the launched coroutine, so it sees the
                    // drawer state at the moment of the click.
                    if (drawerState.isClosed) {
                        drawerState.open()
                    } else {
                        drawerState.close()
                    }
                }
                           },
            clearFilter = { dispatcher(BankTransactionHistoryContract.Event.ClearFilter) },
            onDownloadTransactions = {},
            bottomSheetState = bottomSheetState,
            bottomSheetVisible = state.bottomSheetVisible,
            closeBottomSheet = {
                dispatcher(
                    BankTransactionHistoryContract.Event.ToggleBottomSheet(
                        false
                    )
                )
            },
            datePickerState = rangeDatePickerState,
            rangeDateError = state.rangeDatePickerError,
            selectedMonth = state.datePickerState.yearMonth.toMonth(),
            weekDayList = weekDayList,
            dayList = state.datePickerState.dayList,
            prevMonthSize = state.datePickerState.prevMonthSize,
            setFromDate = { dispatcher(BankTransactionHistoryContract.Event.SetFromDate(it)) },
            setToDate = { dispatcher(BankTransactionHistoryContract.Event.SetToDate(it)) },
            onPrevMonth = { dispatcher(BankTransactionHistoryContract.Event.OnPrevMonth) },
            onNextMonth = { dispatcher(BankTransactionHistoryContract.Event.OnNextMonth) }
        )
    }
}

/**
 * Stateless. Everything it shows and every action arrives as a parameter, which lets the preview
 * below drive it with a fixed list and no view model.
 */
@Composable
fun BankTransactionHistoryScreen(
    transactions: LazyPagingItems<BankTransactionItemUiModel>,
    isFilterSet: Boolean,
    onBack: () -> Unit,
    onTryFetchTransactionsAgain: () -> Unit,
    onNavigateToBankTransactionDetail: (BankTransactionItemUiModel) -> Unit,
    toggleDrawer: () -> Unit,
    clearFilter: () -> Unit,
    onDownloadTransactions: () -> Unit,
    bottomSheetState: SheetState,
    bottomSheetVisible: Boolean,
    closeBottomSheet: () -> Unit,
    datePickerState: RangeSelectionState,
    rangeDateError: String,
    selectedMonth: Month,
    weekDayList: List<WeekDay>,
    dayList: List<com.welnovik.designSystem.datepicker.model.Day>,
    prevMonthSize: Int,
    setFromDate: (Long) -> Unit,
    setToDate: (Long) -> Unit,
    onPrevMonth: () -> Unit,
    onNextMonth: () -> Unit

) {
    // The back action is bound to the top bar's right icon, and the bar and container share the
    // gray_12 background.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.bank_transaction_screen_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor =gray_12
            )
        },
        containerColor = gray_12
    ) { paddingValues ->
        val emptyFetchedList =
            transactions.loadState.refresh is LoadState.NotLoading &&
                    transactions.loadState.append.endOfPaginationReached &&
                    transactions.itemCount < 1

        // Scaffold padding is applied first, then 20dp at the bottom and 20dp on each side inside
        // it.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(bottom = 20.dp)
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            FilterRow(
                modifier = Modifier.padding(top = 20.dp, bottom = 12.dp),

                isFilterSet = isFilterSet,
                openDrawer = toggleDrawer,
                clearFilter = clearFilter,
                onDownloadTransactions = onDownloadTransactions,
            )

            // The two weight(1f) spacers split the height left below the filter row equally, so
            // the failure view sits centered vertically.
            if (emptyFetchedList) {
                Spacer(modifier = Modifier.weight(1f))
                BankTransactionFailureView(
                    modifier = Modifier.size(120.dp),
                    text =  stringResource(R.string.bank_transaction_history_empty_list_title),
                    description =  stringResource(R.string.bank_transaction_history_empty_list_description)
                )
                Spacer(modifier = Modifier.weight(1f))
            } else {
                WelnovikCard {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // One row per item loaded so far. Reading transactions[index] also lets
                        // the paging library know which index is being shown, which is what
                        // triggers loading further pages.
                        items(count = transactions.itemCount) { index ->
                            val transactionItem = transactions[index]!!
                            BankTransactionHistoryItem(
                                item = transactionItem,
                                onItemClick = { onNavigateToBankTransactionDetail(transactionItem) }
                            )
                            // Dividers go only between rows. With 4 items, lastIndex is 3, so
                            // dividers follow indices 0, 1 and 2 and none follows the last row.
                            if (index < transactions.itemSnapshotList.lastIndex) {
                                HorizontalDivider(
                                    modifier = Modifier.padding(horizontal = 20.dp),
                                    color = gray_7
                                )
                            }

                        }

                        when {
                            // Only the first matching branch adds a footer item. A refresh in
                            // progress wins over an append in progress, and a refresh error is
                            // checked last.
                            transactions.loadState.refresh is LoadState.Loading -> { // loading the first page
                                item {
                                  Loader(modifier = Modifier)
                                }
                            }

                            transactions.loadState.append is LoadState.Loading -> { // fetching more transactions
                                item { Loader(modifier = Modifier) }
                            }

                            // The retry action is the onTryFetchTransactionsAgain callback passed
                            // in by the caller.
                            transactions.loadState.refresh is LoadState.Error-> { // error in fetching transactions
                                item {
                                    BankTransactionFailureView(
                                        text = stringResource(R.string.bank_tab_card_transaction_list_error),
                                        onTryAgain = onTryFetchTransactionsAgain
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The picker is composed only once the view model has supplied days. Until then no
            // sheet exists, even if bottomSheetVisible is true.
            if(dayList.isNotEmpty()) {
                // Its Done button calls toggleDrawer, so confirming a range opens or closes the
                // drawer depending on its current state, and the range itself is already stored by
                // the day clicks.
                JalaliDatePicker(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    isVisible = bottomSheetVisible,
                    onDismiss = closeBottomSheet,
                    sheetState = bottomSheetState,
                    datePickerState = datePickerState,
                    onDone = toggleDrawer,
                    rangeError = rangeDateError,
                    monthText = selectedMonth.displayName,
                    buttonText = stringResource(R.string.bank_tab_card_transaction_list_filter_button),
                    weekDayList = weekDayList,
                    dayList = dayList,
                    prevMonthSize = prevMonthSize,
                    // picking a day after a full range starts a new range
                    onDayClick = { day ->
                        if (datePickerState.fromEpochDay == null)
                            setFromDate(day.epochDay)
                        else if (datePickerState.toEpochDay == null) {
                            // Reached only when a start day is already set. Example: with from =
                            // 100 and no end, clicking day 105 dispatches SetToDate(105), and
                            // isFilterSet becomes true.
                            setToDate(day.epochDay)
                        }
                        else {
                            // ClearFilter is dispatched before SetFromDate, so the new start day
                            // is sent after the reset rather than before it. The branch reads the
                            // range captured at the last composition.
                            clearFilter()
                            setFromDate(day.epochDay)
                        }
                    },
                    onPrevMonth = onPrevMonth,
                    onNextMonth = onNextMonth
                )
            }
        }
    }
}



/**
 * Draws either a filter button or a chip for the active date range. Both open the drawer, and only
 * the chip can clear the filter.
 */
@Composable
private fun FilterRow(
    modifier: Modifier = Modifier,
    isFilterSet:Boolean,
    openDrawer:() -> Unit,
    clearFilter: () -> Unit,
    onDownloadTransactions: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no complete range, the icon and text form a single clickable area that opens the
        // drawer.
        if (!isFilterSet) {
        Row(
            modifier = Modifier.clickable{openDrawer()},
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_filter),
                contentDescription = null
            )
            Text(
                text = stringResource(R.string.bank_tab_card_transaction_list_filters),
                style = MaterialTheme.typography.labelSmall
            )
        }}
        else {
            //chip
            Row(
                modifier = Modifier
                    .border(width = Dp.Hairline, color = gray4, shape = RoundedCornerShape(4.dp))
                    .padding(2.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment =Alignment.Top
            ) {
                // The calendar icon and the date-period text open the drawer so the range can be
                // changed.
                Row(
                    modifier = Modifier.clickable(onClick = openDrawer,enabled = true),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment =Alignment.Top
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(com.welnovik.designsystem.R.drawable.ic_calendar),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(R.string.bank_tab_card_transaction_list_date_period),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The close icon calls clearFilter, which returns the row to the plain filter
                // button once the range ends are no longer both set.
                Icon(
                    modifier = Modifier.clickable(onClick = clearFilter,enabled = true),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }
        // Fills the rest of the row's width so the filter controls stay at the start edge.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Preview with four copies of the preview item. isFilterSet = true shows the chip, and the empty
 * dayList means the date picker is never composed.
 */
@Preview
@Composable
fun BankTransactionHistoryScreenPrev(){
    val fakeData = List(4) { BankTransactionItemUiModel.PREVIEW }
    // PagingData.from builds a fixed, already loaded page. Wrapping it in a MutableStateFlow gives
    // collectAsLazyPagingItems a flow to collect, so the list renders without a pager.
    val pagingData: PagingData<BankTransactionItemUiModel> = PagingData.from(fakeData)
    val fakeDataFlow = MutableStateFlow(pagingData)
    PreviewWrapper {
        val items = fakeDataFlow.collectAsLazyPagingItems()
        BankTransactionHistoryScreen(
            transactions = items,
            isFilterSet = true,
            onTryFetchTransactionsAgain = {},
            onBack = {},
            onNavigateToBankTransactionDetail = {},
            toggleDrawer = {},
            clearFilter = {},
            onDownloadTransactions = {},
            bottomSheetState = rememberModalBottomSheetState(),
            bottomSheetVisible = false,
            closeBottomSheet = {},
            datePickerState = RangeSelectionState(),
            rangeDateError = "",
            selectedMonth = Month("مهر ۱۴۰۴"),
            weekDayList = emptyList(),
            dayList = emptyList(),
            prevMonthSize = 31,
            setFromDate = {},
            setToDate = {},
            onPrevMonth = {},
            onNextMonth = {}
        )

    }
}
