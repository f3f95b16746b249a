/*
 * Shows a paged history of order items for the fund and bank section. The route gets its view
 * model through Hilt, tints the status bar, collects the view model's paging flow and hands the
 * items to the stateless screen. The screen lays out each loaded item as a transaction row in a
 * lazy column under a top bar. It then adds one loading row while a refresh or append runs. The
 * preview feeds the screen fixed in-memory data.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.mobile_ui.bank.assetBack.screen.component.FundDoneTransactionItem
import com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel.FundAndBankHistoryViewModel

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
internal fun FundAndBankHistoryRoute(
    viewModel: FundAndBankHistoryViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    // The same Gray_12 also colours the top bar and the screen background.
    WelnovikStatusBar(
        color = Gray_12,
    )

    // The collected items recompose the screen whenever pages or load states change.
    val fundAndBankHistoryItems = viewModel.fundAndBankHistoryFlow.collectAsLazyPagingItems()

    FundAndBankHistoryScreen(
        items = fundAndBankHistoryItems,
        onBack = onBack,
    )
}

@Composable
fun FundAndBankHistoryScreen(
    items: LazyPagingItems<OrderItemUiModel>,
    onBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.fund_and_bank_history_screen_title),
                rightIconId = R.drawable.ic_arrow_right,
                onLeftClick = onBack,
                backgroundColor = Gray_12,
            )
        },
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(top = 20.dp)
                    .padding(horizontal = 20.dp),
            ) {
                // Keys come from each item's id, so rows keep their identity across page loads.
                // Reading items[index] also lets the pager fetch more pages as the list nears its
                // end.
                items(
                    count = items.itemCount,
                    key = items.itemKey(OrderItemUiModel::id),
                ) { index ->
                    val item = items[index]!!

                    FundDoneTransactionItem(
                        item = item,
                        onClick = {},
                    )

                    // Spacing goes only between rows. With four loaded items, indexes 0 to 2 get a
                    // spacer and index 3 does not.
                    if (index < items.itemSnapshotList.lastIndex) {
                        Spacer(modifier = Modifier.size(8.dp))
                    }
                }

                when {
                    // Refresh is tested first, so at most one loading row shows.
                    items.loadState.refresh is LoadState.Loading ->
                        item { RefreshLoadingItem() }

                    items.loadState.append is LoadState.Loading ->
                        item { AppendLoadingItem() }
                }
            }
        },
        containerColor = Gray_12,
    )
}

@Preview(showBackground = true)
@Composable
fun FundAndBankHistoryScreenPrev() {
    // PagingData.from gives fixed data with no source, so nothing loads in the preview.
    val fakeData = List(4) { OrderItemUiModel.PREVIEW }

    val fakeDataFlow = MutableStateFlow(PagingData.from(data = fakeData))

    PreviewWrapper {
        FundAndBankHistoryScreen(
            items = fakeDataFlow.collectAsLazyPagingItems(),
            onBack = {},
        )
    }
}
