/*
 * Builds the submitted-request step of a fund order detail screen as an info table and renders it.
 * Each row is built from the order model. The isPrize and isBuy flags choose the amount label,
 * value and unit. The serviceType string chooses the payment-type text and the title. The row set
 * depends on isBuy alone, and the finished TableData goes to WelnovikInfoTable.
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
import androidx.compose.ui.text.TextStyle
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
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun OrderDetailStepSubmitRequest(
    orderData: OrderDetailUiModel,
    serviceType: String?,
    isBuy: Boolean,
    isPrize: Boolean,
) {

    // Bold number style shared by all value cells so figures look the same in every row.
    val valueTextStyle = MaterialTheme.typography.labelMedium.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = numberFont,
    )

    // The date cell forces left-to-right direction so its characters keep their order inside a
    // right-to-left layout.
    val requestRegisterDateRow = TableRow(
        key = stringResource(R.string.request_register_date).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                text = orderData.createdAt,
                style = valueTextStyle.copy( textDirection= TextDirection.Ltr)
            )
        )
    )

    // serviceType is lowercased before comparing, so "Prize" or "PRIZE" both show the prize label.
    // Otherwise only the first transaction's paymentMethod is read. "ipg" in any case gives the
    // IPG label. Any other method, a null method or an empty transaction list gives the receipt
    // label.
    val paymentTypeRow = TableRow(
        key = stringResource(R.string.payment_type).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                text = if (serviceType?.lowercase() == "prize") {
                    stringResource(R.string.prize)
                } else {
                    val method = orderData.transactions.firstOrNull()
                        ?.paymentMethod
                        ?.lowercase()

                    if (method == "ipg") {
                        stringResource(R.string.order_detail_payment_method_ipg)
                    } else {
                        stringResource(R.string.order_detail_payment_method_receipt)
                    }
                },
                style = valueTextStyle
            )
        )
    )

    val fundNameRow = TableRow(
        key = stringResource(R.string.fund_name).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                text = orderData.fund.fundName,
                style = valueTextStyle
            )
        )
    )

    // isPrize is tested before isBuy, so isPrize=true with isBuy=true still gives unit count
    // rather than paid price. The whens at amountValue and rialAndUnit use the same branch order
    // so label, number and unit always match.
    val amountTitle = when {
        isPrize -> stringResource(R.string.unit_count).collen()
        isBuy -> stringResource(R.string.paid_price).collen()
        else -> stringResource(R.string.unit_count).collen()
    }


    // Only the buy case shows the money amount. Both other cases show unitCount, each turned into
    // a string and passed through formatNumber.
    val amountValue = when {
        isPrize -> orderData.unitCount.toString()
            .formatNumber()

        isBuy -> orderData.amount
            .toString()
            .formatNumber()

        else -> orderData.unitCount.toString()
            .formatNumber()
    }


    val rialAndUnit = when {
        isPrize -> stringResource(R.string.unit)
        isBuy -> stringResource(R.string.rial)
        else -> stringResource(R.string.unit)
    }


    // Number, space and unit are separate items so only the number gets the bold number font.
    val amountRow = TableRow(
        key = amountTitle,
        value = persistentListOf(
            MultiStyleTextItem(
                text = (amountValue),
                style = valueTextStyle
            ),
            MultiStyleTextItem(
                text = " ",
                style = MaterialTheme.typography.labelMedium
            ),
            MultiStyleTextItem(
                text = rialAndUnit,
                style = MaterialTheme.typography.labelMedium
            ),
        )
    )
    // A null trackingCode is shown as "-" so the row never renders empty.
    val requestId = TableRow(
        key = stringResource(R.string.request_id).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                text = orderData.trackingCode ?: "-",
                style = valueTextStyle
            )
        )
    )


    // Only the buy list has the payment-type row; otherwise both lists hold the same rows in the
    // same order.
    val buyDataRowList = persistentListOf(requestRegisterDateRow, paymentTypeRow, fundNameRow, amountRow, requestId)

    val sellDataRowList = persistentListOf(requestRegisterDateRow, fundNameRow, amountRow, requestId)


    // The title tests serviceType, not isPrize, so the two can disagree when a caller's flag and
    // string differ.
    val title = when {
        serviceType?.lowercase() == "prize" ->
            stringResource(R.string.fund_order_detail_order_status_success_prize_title)

        isBuy ->
            stringResource(R.string.fund_order_detail_order_status_success_buy_title)

        else ->
            stringResource(R.string.fund_order_detail_order_status_success_sell_title)
    }

    // The header badge is fixed to the success status and tick icon whatever the inputs.
    val titleButton = TitleButton(
        stringResource(R.string.order_status_success),
        color = success,
        iconId = R.drawable.ic_tick_circle
    )

    // Rows depend only on isBuy. A prize with isBuy=false gets the sell list with no payment row.
    val tableData = TableData(
        title = title,
        titleButton = titleButton,
        rows = if (isBuy) buyDataRowList else sellDataRowList
    )

    WelnovikInfoTable(
        data = tableData,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp)
    )

}
