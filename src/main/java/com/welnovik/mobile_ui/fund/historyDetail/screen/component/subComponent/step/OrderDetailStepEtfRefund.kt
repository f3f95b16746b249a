/*
 * Renders the refund step of an order-detail screen as a four-row info table. It picks one
 * transaction from the order's transactions by type, chosen by whether the order is a buy, and
 * reads that transaction's execute date, amount, destination account and trace number into the
 * rows. When no transaction matches, the date, account and trace rows show a dash. The finished
 * table, with its title and optional title button, is drawn by WelnovikInfoTable.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.helper.formatNumber
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun OrderDetailStepEtfRefund(
    orderData: OrderDetailUiModel,
    title: String,
    titleButton: TitleButton?,
    isBuy: Boolean,
) {

    // A buy order is refunded by a DECREASE transaction, a sell order by an INCREASE one
    val refundInfo = orderData.transactions.find {
        // find returns only the first matching transaction, so later transactions of the same type
        // are ignored; with no match, refundInfo is null.
        if (isBuy)it.type == "DECREASE" else it.type == "INCREASE"
    }
    // Every value cell shares this bold number-font style; the date cell adds a forced
    // left-to-right direction so it keeps its order inside a right-to-left layout.
    val valueTextStyle = MaterialTheme.typography.labelMedium.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = numberFont,
    )

    // Rows appear in this order: refund date, remaining amount, destination account, trace number;
    // each key label goes through collen() before display.
    val table = TableData(title, titleButton = titleButton, rows = persistentListOf(
        TableRow(
            key = stringResource(R.string.refund_date).collen(),
            value = persistentListOf(
                MultiStyleTextItem(
                    text = refundInfo?.executeDate ?: "-",
                    style = valueTextStyle.copy(textDirection = TextDirection.Ltr)
                )
            )
        ),

        TableRow(
            key = stringResource(R.string.remaining_amount).collen(),
            value = persistentListOf(
                MultiStyleTextItem(
                    text = refundInfo?.amount.toString().formatNumber(),
                    style = valueTextStyle
                ),
                MultiStyleTextItem(
                    text = " ",
                    style = MaterialTheme.typography.labelMedium
                ),
                MultiStyleTextItem(
                    text = stringResource(R.string.rial),
                    style = MaterialTheme.typography.labelMedium
                )
            )
        ),

        TableRow(
            key = stringResource(R.string.return_to).collen(),
            value = persistentListOf(
                MultiStyleTextItem(
                    text = refundInfo?.destinationAccount ?: "-",
                    style = valueTextStyle
                )
            )
        ),

        TableRow(
            key = stringResource(R.string.deposit_id).collen(),
            value = persistentListOf(
                MultiStyleTextItem(
                    text = refundInfo?.traceNo ?: "-",
                    style = valueTextStyle
                )
            )
        )
    ))
    // The table spans the full width on a white background, inset by 20dp on both sides.
    WelnovikInfoTable(
        data = table,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp)
    )
}
