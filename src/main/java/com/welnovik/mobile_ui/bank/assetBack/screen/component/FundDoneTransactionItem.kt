/*
 * Renders a list of completed fund orders according to a DataState: an error view with retry, a
 * loading item, or a titled section of order cards. Data moves from LatestDoneFundOrderList down
 * to FundDoneTransactionItem, which draws a header (direction icon, title and coloured amount in
 * rial) and a body (order time and unit count). The header and the body each compare orderType
 * with "BUY" on their own. "BUY" picks the buy or deposit texts, icon and colour, and any other
 * value picks the sell or withdraw ones. Clicks go back up as onItemClick with the tapped order.
 */
package com.welnovik.mobile_ui.bank.assetBack.screen.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikInfoRow
import com.welnovik.designSystem.WelnovikInfoRowValueType
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.sectionTopBar.SectionTopBar
import com.welnovik.designSystem.ui.theme.Error
import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.Success
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.OrderItemUiModel
import com.welnovik.mobile_ui.bank.common.component.BankTransactionFailureView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The section title and the see-all button appear only in the Success branch, so the error and
 * loading states show no header. The retry callback is passed only to the error view.
 */
@Composable
fun LatestDoneFundOrderList(
    doneOrders: DataState<ImmutableList<OrderItemUiModel>> ,
    onItemClick: (OrderItemUiModel) -> Unit ,
    onTryFetchFundDoneOrdersAgain: () -> Unit ,
    onSeeAllTransactionClick: () -> Unit,
    modifier: Modifier = Modifier ,

    ) {

    Column(
        modifier = modifier
            .padding(top = 20.dp) ,
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start ,
    ) {
        when(doneOrders){
            is DataState.Error ->{
                BankTransactionFailureView(
                    text = stringResource(R.string.bank_tab_card_transaction_list_error),
                    onTryAgain = onTryFetchFundDoneOrdersAgain
                )
            }
            is DataState.Loading -> {
                LoadingItem()
            }
            is DataState.Success -> {
                SectionTopBar(
                    modifier = Modifier.fillMaxWidth() ,
                    title = stringResource(R.string.asset_back_done_order_section_title) ,
                    buttonText = stringResource(R.string.bank_tab_card_transaction_list_see_all) ,
                    onClick =  onSeeAllTransactionClick,
                )
                Column(
                    modifier = Modifier.padding(
                        top = 8.dp ,
                    ) ,
                    verticalArrangement = Arrangement.Top ,
                    horizontalAlignment = Alignment.Start ,
                ) {
                    if(doneOrders.data.isNotEmpty()) {
                        // mapIndexed is used only for its side effect of emitting composables; its
                        // result list is discarded. The index is needed to decide where spacers
                        // go.
                        doneOrders.data.mapIndexed { index , transactionItem ->
                            FundDoneTransactionItem(
                                item = transactionItem ,
                                onClick = {
                                    onItemClick(transactionItem)
                                }
                            )
                            // A spacer goes only between items, never after the last one. For
                            // three orders, lastIndex is 2, so spacers follow indexes 0 and 1,
                            // giving two spacers.
                            if(index < (doneOrders.data.lastIndex)) {
                                Spacer(modifier = Modifier.size(12.dp))
                            }
                        }
                    }else{
                        // An empty Success list reuses the failure view with the empty-list
                        // message and no retry callback.
                        BankTransactionFailureView(
                            text = stringResource(R.string.bank_tab_card_transaction_list_empty) ,
                        )
                    }

                }
            }
        }
    }
}


/**
 * Shows one order as a full-width clickable box around a bordered card holding the header and the
 * body. The click goes to debounceClickable with a 400 ms delayMillis, not straight to onClick.
 */
@Composable
fun FundDoneTransactionItem(
    item: OrderItemUiModel ,
    onClick: () -> Unit ,
) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .debounceClickable(delayMillis = 400L, onClick = onClick)
            .padding(horizontal = 0.dp, vertical = 4.dp) ,
        contentAlignment = Alignment.Center
    ) {
        WelnovikCard(
            borderWidth = 2.dp ,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp, top = 12.dp) ,
                verticalArrangement = Arrangement.Top ,
                horizontalAlignment = Alignment.Start ,
            ) {
                FundDoneTransactionItemHeader(item)
                Spacer(modifier = Modifier.size(8.dp))
                FundDoneTransactionItemBody(item)
            }
        }
    }
}



@Composable
fun FundDoneTransactionItemHeader(item: OrderItemUiModel) {
    // Only the exact string "BUY" counts as a deposit. Any other value, "SELL" or a different
    // casing of "buy" among them, selects the withdraw icon, title and the Error colour.
    val isDeposit = item.orderType == "BUY"
    val iconId = if (isDeposit) R.drawable.ic_money_recive else R.drawable.ic_money_send
    val titleText = if (isDeposit) R.string.asset_back_transaction_item_title_deposite else R.string.asset_back_transaction_item_title_withdraw
    // The amount is built from three styled pieces: the number from item.amount passed through
    // formatNumber, coloured Success or Error by direction in numberFont; a plain space; and the
    // rial label in Gray at a smaller label style.
    val amountText = persistentListOf(
        MultiStyleTextItem(
            text = item.amount.toString().formatNumber(),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (isDeposit) Success else Error ,
                fontWeight = FontWeight.Medium,
                fontFamily = numberFont
            )
        ),
        MultiStyleTextItem(
            text = " " ,
            style = MaterialTheme.typography.bodyMedium ,
        ) ,
        MultiStyleTextItem(
            text = stringResource(R.string.rial) ,
            style = MaterialTheme.typography.labelMedium.copy(
                color = Gray ,
            )
        )
    )
    // valueType MultiStyleText tells the row to render multiStyleValue, not a plain value. The
    // direction icon appears beside the title through labelIconId.
    WelnovikInfoRow(
        title = stringResource(titleText),
        labelStyle = MaterialTheme.typography.bodyLarge.copy(
            fontWeight = FontWeight.Medium
        ),
        valueType = WelnovikInfoRowValueType.MultiStyleText,

        multiStyleValue = amountText,
        labelIconId = iconId,
    )
}



/**
 * Draws a lighter inner card (1 dp Gray_7 border, against the outer card's 2 dp) with the order
 * time row, a divider and the unit count row. It repeats the "BUY" check to pick labels.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun FundDoneTransactionItemBody(item: OrderItemUiModel) {
    WelnovikCard(
        borderWidth = 1.dp,
        borderColor = Gray_7,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label text comes from the buy_time or sell_time resource passed through collen.
            val timeText =
                if (item.orderType == "BUY") stringResource(R.string.buy_time).collen()
                else stringResource(R.string.sell_time).collen()

            // createdAt is shown unchanged as the row value. No date conversion happens in this
            // composable.
            val shamsiDate = item.createdAt

                WelnovikInfoRow(
                    title = timeText,
                    value = shamsiDate,
                    valueType = WelnovikInfoRowValueType.Text,
                    valueStyle = MaterialTheme.typography.labelMedium.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = numberFont
                    )
                )

            HorizontalDivider(
                modifier = Modifier
                    .padding(
                        vertical = 12.dp
                    ),
                color = Gray_7
            )

                val unitText =
                    if (item.orderType == "BUY") stringResource(R.string.asset_back_done_order_section_buy).collen()
                    else stringResource(R.string.asset_back_done_order_section_sell).collen()
            // Unlike the time row, no valueType is passed here, so WelnovikInfoRow's default value
            // type decides how multiStyleValue is used.
            WelnovikInfoRow(
                title = unitText,
                multiStyleValue = persistentListOf(
                    MultiStyleTextItem(
                        text = item.unitCount.toString().formatNumber(),
                        style = MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = numberFont
                        )
                    ),
                    MultiStyleTextItem(
                        text = " " ,
                        style = MaterialTheme.typography.bodyMedium ,
                    ) ,
                    MultiStyleTextItem(
                        text = stringResource(R.string.unit),
                        style = MaterialTheme.typography.labelMedium
                    )
                )
            )
        }
    }
}
