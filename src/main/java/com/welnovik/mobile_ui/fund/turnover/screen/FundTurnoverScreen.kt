/*
 * Shows a paged list of turnovers for one fund. FundTurnoverRoute collects viewModel.fundTurnovers
 * as LazyPagingItems and passes fundId to the view model from a LaunchedEffect. It then hands the
 * items to FundTurnoverScreen. The screen reads the items' refresh and append load states to
 * choose between an empty view and a LazyColumn, and within the list to choose a tail spacer or an
 * error item with retry. Each row is a card with a header (withdraw or deposit label, voucher
 * date, amount in rials) and a body card holding the description. The preview drives the same
 * screen with a fixed two-item PagingData.
 */
package com.welnovik.mobile_ui.fund.turnover.screen

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_8
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.success_7
import com.welnovik.domain.repository.fund.model.FundTurnoverItemUiModel
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.fund.turnover.viewModel.FundTurnoverViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun FundTurnoverRoute(
    viewModel: FundTurnoverViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit,
) {
    // The status bar uses gray_12, the same color as the top bar and the Scaffold container, so
    // the top of the screen reads as one surface.
    WelnovikStatusBar(
        color = gray_12
    )
    // Collecting happens on every composition of the route, before the effect below runs, so the
    // list is bound to the view model's flow whatever fundId is.
    val turnovers = viewModel.fundTurnovers.collectAsLazyPagingItems()
    // Keyed on fundId, so the block runs on first composition and again only when fundId changes,
    // not on every recomposition.
    LaunchedEffect(fundId) {
        Log.d("oio", "FundTurnoverRoute: fundId -> $fundId")
        // A null fundId skips updateFundId entirely, leaving the view model with whatever fund id
        // it already had.
        fundId?.let { viewModel.updateFundId(it) }
    }
    // FundTurnoverScreen takes no view model, only the paging items and the back callback, which
    // is what lets the preview at the end drive it with a static list.
    FundTurnoverScreen(
        turnovers = turnovers,
        onBack = onBack
    )
}

@Composable
fun FundTurnoverScreen(
    turnovers: LazyPagingItems<FundTurnoverItemUiModel>,
    onBack: () -> Unit
) {
    // The top bar's right icon is the back control here and calls onBack directly.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.fund_turnover_title),
                rightIconId = R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor = gray_12
            )
        },
        containerColor = gray_12,
        content = { padding ->
            val emptyFetchedList = (
                    (turnovers.loadState.refresh is LoadState.NotLoading)
                            && turnovers.loadState.append.endOfPaginationReached
                            && turnovers.itemCount < 1
                    )
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .padding(top = 20.dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                SectionTopBar(
                    title = stringResource(R.string.fund_turnover_list_title)
                )
                // The empty view needs all three conditions: refresh has settled, append has hit
                // the end, and there are no items. While loading, or after a refresh error with no
                // items, the list branch runs instead and shows its spacers or its error item.
                if (emptyFetchedList) {
                    // Only this empty-state use sets a 120dp size; the error item further down
                    // uses the view's default modifier.
                    BankTransactionFailureView(
                        modifier = Modifier.size(120.dp),
                        text = stringResource(R.string.fund_turnover_empty_list_title),
                        description = stringResource(R.string.fund_turnover_empty_list_desc)
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxSize(),
                    ) {
                        // The 80dp spacers at the head and tail of the list are always emitted, so
                        // even while the first page loads the list has this fixed top and bottom
                        // room, and it scrolls with the items.
                        item {
                            Spacer(modifier = Modifier.size(80.dp))
                        }
                        // One slot per item currently known to Paging. Reading turnovers[index]
                        // rather than peeking also reports the access to Paging, which is what
                        // triggers loading further pages as the user scrolls.
                        items(turnovers.itemCount) { index ->
                            val transactionItem = turnovers[index]!!
                            FundTurnoverItem(
                                item = transactionItem,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // The gap goes only between rows. With 3 items, lastIndex is 2, so
                            // spacers follow indexes 0 and 1 and none follows the last row.
                            if (index < turnovers.itemSnapshotList.lastIndex)
                                Spacer(modifier = Modifier.size(12.dp))
                        }
                        // At most one tail item is added: a 40dp spacer while refresh or append
                        // loads (refresh first), else the error item with its retry after a refresh
                        // error. An append error falls through with no item.
                        if (turnovers.loadState.refresh is LoadState.Loading) {
                            item {
                                Spacer(
                                    modifier = Modifier.size(40.dp)
                                )
                            }
                        } else if (turnovers.loadState.append is LoadState.Loading) {
                            item {
                                Spacer(modifier = Modifier.size(40.dp))
                            }
                        } else if (turnovers.loadState.refresh is LoadState.Error) {
                            item {
                                // retry() asks Paging to rerun the failed load; the load states
                                // then change and this block recomposes into the spinner spacer or
                                // the rows.
                                BankTransactionFailureView(
                                    text = stringResource(R.string.fund_turnover_error_message),
                                    onTryAgain = { turnovers.retry() }
                                )
                            }
                        }
                        item {
                            Spacer(modifier = Modifier.size(80.dp))
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun FundTurnoverItem(
    item: FundTurnoverItemUiModel,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The outer card has 2dp elevation, while the body card inside it uses 0dp and a gray_7
        // fill, so the description reads as an inset panel within the raised row.
        WelnovikCard(elevation = 2.dp) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 12.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                FundTurnoverItemHeader(item)
                FundTurnoverItemBody(
                    description = item.description,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

@Composable
private fun FundTurnoverItemHeader(item: FundTurnoverItemUiModel) {
    // The row is a withdrawal only when debitor is exactly 0.0. For example, debitor 0.0 with
    // creditor 15000000.0 gives the withdraw label in error colors. Any other debitor, including a
    // negative one, gives the deposit label in success colors and shows the debitor amount.
    val isWithdraw = item.debitor == 0.0
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    if (isWithdraw) {
                        // The same isWithdraw flag picks the label text, its background and its
                        // text color, so all three always agree.
                        R.string.fund_tuenover_withdraw
                    } else R.string.fund_tuenover_deposit
                ),
                modifier = Modifier
                    .background(
                        color = if (isWithdraw) {
                            error_8
                        } else success_7,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = if (isWithdraw) {
                        error
                    } else success,
                    fontWeight = FontWeight.Medium
                )
            )
            Spacer(modifier = Modifier.size(8.dp))
            // voucherDate is shown exactly as the model holds it, with no formatting here, in
            // numberFont.
            Text(
                text = item.voucherDate,
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray,
                    fontFamily = numberFont
                )
            )
        }
        // The amount, a single space and the currency word are three separately styled pieces: the
        // number in medium-weight numberFont, the space in bodyMedium, and the currency word in
        // gray.
        MultiStyleText(
            texts = persistentListOf(
                MultiStyleTextItem(
                    text = if (isWithdraw) {
                        // A withdrawal shows creditor and a deposit shows debitor, each as whole
                        // rials, so 15000000.0 reads 15,000,000.
                        item.creditor.toLong().toString().formatNumber()
                    } else item.debitor.toLong().toString().formatNumber(),
                    style = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont
                    )
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.bodyMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.rial),
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = gray
                    )
                )
            )
        )
    }
}

@Composable
private fun FundTurnoverItemBody(
    description: String,
    modifier: Modifier
) {
    WelnovikCard(
        backgroundColor = gray_7,
        elevation = 0.dp,
        modifier = modifier
    ) {
        // Two stacked texts: a gray title line and then the description, both with a 22sp line
        // height so wrapped lines keep even spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title string is passed through collen() before display.
            Text(
                text = stringResource(R.string.fund_turnover_item_body_title).collen(),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray,
                    lineHeight = 22.sp
                )
            )
            // The description is shown in numberFont, so any digits in it match the amount and
            // date in the header.
            Text(
                text = description,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontFamily = numberFont,
                    lineHeight = 22.sp
                )
            )
        }
    }
}

@Preview()
@Composable
fun FundTurnoverScreenPrev() {
    // One deposit and one withdrawal sample, so the preview shows both header styles.
    val fakeData = listOf(
        FundTurnoverItemUiModel.PREVIEW_DEPOSIT,
        FundTurnoverItemUiModel.PREVIEW_WITHDRAW
    )
    // PagingData.from wraps the fixed list as already loaded. With two items itemCount is above
    // zero, so the screen takes the list branch, not the empty view.
    val pagingData = PagingData.from(fakeData)
    // The PagingData sits in a MutableStateFlow only so that collectAsLazyPagingItems has a Flow
    // to collect, the same way the route collects the view model's flow.
    val fakeDataFlow = MutableStateFlow(value = pagingData)
    PreviewWrapper {
        val items = fakeDataFlow.collectAsLazyPagingItems()
        FundTurnoverScreen(
            turnovers = items,
            onBack = {}
        )
    }
}
