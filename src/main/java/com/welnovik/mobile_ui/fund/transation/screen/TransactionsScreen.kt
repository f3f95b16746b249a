/*
 * Shows a paged list of fund transactions under a top bar with a back arrow, and opens a detail
 * dialog when a row is tapped. TransactionsRoute collects the view model's paging flow, passes it
 * the fund id and reports a visit event, then hands the items to the stateless TransactionsScreen.
 * TransactionsContent chooses between an empty-state view and a lazy list with loading rows. It
 * keeps the selected transaction as local state, and that state drives the dialog. Two previews
 * feed fixed data through the same composables.
 */
package com.welnovik.mobile_ui.fund.transation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.WelnovikTheme
import com.welnovik.designsystem.R as WelnovikR
import com.welnovik.domain.repository.fund.model.TransactionItemUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.fund.history.screen.component.WelnovikListEmptyView
import com.welnovik.mobile_ui.fund.transation.screen.component.TransactionDialog
import com.welnovik.mobile_ui.fund.transation.screen.component.TransactionItem
import com.welnovik.mobile_ui.fund.transation.viewModel.TransactionsViewModel

import kotlinx.coroutines.flow.MutableStateFlow

@Composable
internal fun TransactionsRoute(
    viewModel: TransactionsViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit,
) {
    WelnovikStatusBar()
    val transactions = viewModel.transactions.collectAsLazyPagingItems()
    // Keyed on fundId, so the block runs on first composition and again only when the id changes.
    // A null id skips the update, but the visit event is still submitted.
    LaunchedEffect(fundId) {
        fundId?.let { viewModel.updateFundId(it) }
        viewModel.submitFundTransactionVisitEvent()
    }
    // The click callback takes no arguments, so the view model only learns that a detail was
    // opened; which transaction is shown is decided locally in TransactionsContent.
    TransactionsScreen(
        onBack = onBack,
        transactions = transactions,
        onTransactionClick = viewModel::onTransactionDetailClickEvent
    )

}

@Composable
fun TransactionsScreen(
    onBack: () -> Unit,
    transactions: LazyPagingItems<TransactionItemUiModel>,
    onTransactionClick: () -> Unit,
) {
    Scaffold(
        containerColor = Color.White,
        topBar = {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                WelnovikTopBar(
                    title = stringResource(id = R.string.transaction_screen_title),
                    leftIconId = WelnovikR.drawable.ic_arrow_right,
                    onLeftClick = onBack
                )
            }

        }) { padding ->
        TransactionsContent(
            modifier = Modifier
                .padding(padding)
                .consumeWindowInsets(padding),
            transactions = transactions,
            onTransactionClick = onTransactionClick
        )
    }
}

@Composable
internal fun TransactionsContent(
    modifier: Modifier,
    transactions: LazyPagingItems<TransactionItemUiModel>,
    onTransactionClick: () -> Unit,
) {

    // All three conditions must hold, so the empty view appears only after a finished refresh with
    // no more pages and zero items. During the first load, refresh is Loading, so the list branch
    // renders with a loading row instead.
    val emptyFetchedList = transactions.loadState.refresh is LoadState.NotLoading &&
            transactions.loadState.append.endOfPaginationReached &&
            transactions.itemCount < 1

    if (emptyFetchedList) {
        ListEmptyState(modifier.fillMaxSize())
    } else {
        // Because the state is remembered inside the else branch, it is forgotten if the list
        // later turns empty, which also drops any open dialog.
        var selectedTransaction: TransactionItemUiModel? by remember {
            mutableStateOf(value = null)
        }

        LazyColumn(modifier = modifier.fillMaxSize()) {
            items(
                count = transactions.itemCount
            ) { index ->
                val model = transactions[index]!!
                TransactionItem(
                    item = model,
                ) {
                    // The item is looked up again at tap time rather than reusing model; setting
                    // it non-null makes the dialog below appear.
                    selectedTransaction = transactions[index]!!
                    onTransactionClick()
                }
            }

            when {
                // LOADING ITEM
                transactions.loadState.refresh is LoadState.Loading -> {
                    // This row reuses the scaffold-padded modifier, while the pagination row below
                    // uses a default modifier.
                    item { LoadingItem(modifier = modifier) }
                }
                // PAGINATION LOADING ITEM
                transactions.loadState.append is LoadState.Loading -> {
                    item { LoadingItem() }
                }
            }

            // The spacer is always the last entry, so the final row or loading row never sits
            // against the bottom edge.
            item {
                Spacer(
                    modifier = Modifier.height(
                        WelnovikTheme.space.spacing_3_g
                    )
                )
            }
        }

        // The dialog stays up while a selection exists; dismissing clears it and removes the
        // dialog.
        selectedTransaction?.let {
            TransactionDialog(transaction = it, onDismiss = { selectedTransaction = null })
        }
    }
}

@Composable
internal fun ListEmptyState(modifier: Modifier = Modifier) {
    WelnovikListEmptyView(
        modifier = modifier,
        title = stringResource(R.string.transaction_list_empty_title),
        description = stringResource(R.string.transaction_list_empty_desc),
        iconId = R.drawable.img_transaction_empty_list,
    )
}

@Composable
internal fun TransactionsScreenPrev() {
    // Four copies of the preview model go into one static PagingData, so itemCount is four and the
    // list branch renders.
    val fakeData = List(4) { TransactionItemUiModel.PREVIEW }
    val pagingData = PagingData.from(data = fakeData)
    val fakeDataFlow = MutableStateFlow(value = pagingData)

    PreviewWrapper {
        TransactionsScreen(
            onBack = {},
            transactions = fakeDataFlow.collectAsLazyPagingItems(),
            onTransactionClick = {}
        )
    }
}

@Composable
internal fun ListEmptyStatePrev() {
    // Renders the empty view alone with its default modifier, outside any scaffold.
    PreviewWrapper {
        ListEmptyState()
    }
}
