/*
 * Builds the fund request-history screen: a route composable connects a view model to a stateless
 * screen that shows a top bar, a row of four filter tabs and a list for the selected tab. The
 * route takes the selected tab index from the view model state and sends an event back for each
 * tab change. It reports a visit once on entry, and reports each detail or transaction click after
 * calling the matching navigation callback. The index is used directly to look up the tab, so it
 * must stay within 0..3.
 */
package com.welnovik.mobile_ui.fund.history.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.tabs.WelnovikTabRow
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.fund.history.screen.component.HistoryListContent
import com.welnovik.mobile_ui.fund.history.viewModel.HistoryContract
import com.welnovik.mobile_ui.fund.history.viewModel.HistoryViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * The view model defaults to a Hilt-provided instance, so callers normally pass only the
 * navigation arguments and callbacks.
 */
@Composable
fun HistoryRoute(
    viewModel: HistoryViewModel = hiltViewModel(),
    fundId: String?,
    serviceType: String?,
    serviceTrackingCode: String?,
    onBack: () -> Unit,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToTransaction: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
)
{
    WelnovikStatusBar()
    // The result of use is destructured into state, an ignored second value and an event sink;
    // only the first and third are used here.
    val (uiState, _, onEvent) = use(viewModel = viewModel)
    // The tab list is rebuilt from string resources on every recomposition.
    val options = historyScreenTabs()

    // LaunchedEffect keyed on Unit runs once when the route enters composition, not on
    // recomposition, so the visit event is sent once per entry.
    LaunchedEffect(Unit) {
        onEvent(HistoryContract.Event.SubmitVisitEvent)
    }

    val scrollState = rememberScrollState()

    // In both navigation lambdas the navigation callback runs first, then the matching click event
    // goes to the view model.
    HistoryScreen(
        tabIndex = uiState.tabIndex,
        tabs = options,
        fundId = fundId,
        serviceType = serviceType,
        serviceTrackingCode = serviceTrackingCode,
        onTabIndexChange = {
            onEvent.invoke(HistoryContract.Event.OnTabChanged(it))
        },
        onBack = onBack,
        scrollState = scrollState,
        onNavigateToDetail = { c, ot, st ->
            onNavigateToDetail(c, ot, st)
            onEvent.invoke(HistoryContract.Event.OnHistoryDetailClickEvent)
        },
        onNavigateToTransaction = {
            onNavigateToTransaction(it)
            onEvent.invoke(HistoryContract.Event.OnHistoryTransactionClickEvent)
        },
        onDisplayMessage = onDisplayMessage
    )
}

/**
 * The first argument of each tab equals its list position, so tabs[tabIndex] in HistoryScreen
 * returns the tab with that position; for example, index 2 gives SELL.
 */
@Composable
fun historyScreenTabs(): PersistentList<HistoryTab> = persistentListOf(
    HistoryTab(0, HistoryTabType.ALL, stringResource(R.string.all)),
    HistoryTab(1, HistoryTabType.BUY, stringResource(R.string.buy)),
    HistoryTab(2, HistoryTabType.SELL, stringResource(R.string.sell)),
    HistoryTab(3, HistoryTabType.PRIZE, stringResource(R.string.prize)),
)

/**
 * The screen holds no state of its own; tabIndex must be a valid index into tabs, or
 * tabs[tabIndex] throws IndexOutOfBoundsException.
 */
@Composable
fun HistoryScreen(
    tabIndex: Int,
    tabs: ImmutableList<HistoryTab>,
    fundId: String?,
    serviceType: String?,
    serviceTrackingCode: String?,
    onTabIndexChange: (Int) -> Unit,
    onBack: () -> Unit,
    scrollState: ScrollState,
    onNavigateToDetail: (String, String, String) -> Unit,
    onNavigateToTransaction: (String) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {

    // Bank services have no transactions page, so the top bar action is hidden
    val shouldHideTransactionsButton = when (serviceType) {
        "BANK" -> {
            true
        }
        else -> {
            false
        }
    }

    Scaffold(
        containerColor = Color.White,
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The right icon triggers back navigation, and the left action opens transactions;
                // the label is null when hidden, and the click handler checks the same flag.
                WelnovikTopBar(
                    title = stringResource(R.string.requests_history),
                    rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                    buttonText = if (shouldHideTransactionsButton) {
                        null
                    } else {
                        stringResource(R.string.transactions)
                    },
                    onRightIconClick = onBack,
                    onLeftClick = {
                        if (!shouldHideTransactionsButton) {
                            // When fundId is null, Kotlin's toString on a nullable value passes
                            // the text "null".
                            onNavigateToTransaction(fundId.toString())
                        }
                    }
                )

                // The tab row receives only the labels and reports the tapped index, which is
                // forwarded unchanged to the caller.
                WelnovikTabRow(
                    modifier = Modifier.padding(20.dp),
                    tabIndex = tabIndex,
                    tabs = tabs.map { it.label }.toImmutableList(),
                    onTabIndexChange = { index ->
                        onTabIndexChange(index)
                    },
                )
            }

        }
    ) { innerPadding ->
        val currentTab = tabs[tabIndex]
        // The list shows the tab picked by tabIndex. Each clicked item's id, order type and
        // service type text are passed on for detail navigation, and a null service type becomes
        // "null".
        HistoryListContent(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            tab = currentTab,
            fundId = fundId,
            serviceType = serviceType,
            serviceTrackingCode = serviceTrackingCode,
            onItemClick = {
                onNavigateToDetail(it.id, it.orderType, it.serviceType.toString())
            },
            onDisplayMessage = onDisplayMessage
        )
    }
}

@Preview
@Composable
fun HistoryScreenPrev() {
    PreviewWrapper {
        // The preview uses service type BANK, so the transactions button is hidden, and tab index
        // 0, which selects ALL.
        HistoryScreen(
            tabIndex = 0,
            tabs = historyScreenTabs(),
            fundId = "fundId",
            serviceType = "BANK",
            serviceTrackingCode = "1234567890",
            onTabIndexChange = {},
            onBack = {},
            onNavigateToDetail = { _, _, _ -> },
            onNavigateToTransaction = {},
            onDisplayMessage = {},
            scrollState = rememberScrollState()
        )
    }
}
