/*
 * Shows the details of a finished fund order as a titled info table. Each value is drawn from the
 * given OrderDetailUiModel into a TableRow whose label depends on the isBuy and isEtf flags. The
 * rows are put into a TableData with a success-colored status button, and WelnovikInfoTable
 * renders it. Values are read straight from the model each time the function runs, with no state
 * of its own.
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
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel

import kotlinx.collections.immutable.persistentListOf

@Composable
fun OrderDetailStepDone(
    orderData: OrderDetailUiModel,
    isBuy: Boolean,
    isEtf: Boolean
) {

    // Shared bold, number-font style for every numeric value; the unit labels beside the values
    // keep the plain labelMedium style.
    val valueStyle: TextStyle = MaterialTheme.typography.labelMedium.copy(
        fontWeight = FontWeight.Bold,
        fontFamily = numberFont
    )
    // A null updatedAt shows "-". Left-to-right direction keeps the date's digits and separators
    // in order even inside a right-to-left layout.
    val dateRow = TableRow(
        key = stringResource(R.string.request_done_date).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                orderData.updatedAt ?: "-",
                valueStyle.copy(textDirection = TextDirection.Ltr),
            )
        )
    )

    // Total is unitPrice times unitCount, e.g. 12500 × 4 gives 50000 before formatNumber. It goes
    // through BigDecimal.toPlainString so formatNumber gets plain digits rather than exponent
    // notation. If either field is null the row shows an unformatted "0".
    val totalAmount = if (orderData.unitPrice != null && orderData.unitCount != null) {
        (orderData.unitPrice!! * orderData.unitCount!!).toBigDecimal().toPlainString().formatNumber()
    } else "0"
    // The label switches between buy amount and total sell amount, and the value is followed by a
    // space and the rial unit.
    val amountRow = TableRow(
        key = stringResource(
                if (isBuy) R.string.buy_amount
                else R.string.total_sell_amount
            ).collen(),
        value = persistentListOf(
            MultiStyleTextItem(totalAmount, valueStyle),
            MultiStyleTextItem(" ", MaterialTheme.typography.labelMedium),
            MultiStyleTextItem(
                stringResource(R.string.rial),
                MaterialTheme.typography.labelMedium
            )
        )
    )
    // A null unitCount is shown as 0. The label wording follows the order side.
    val unitCountRow = TableRow(
        key = stringResource(if (isBuy) R.string.unit_count_buy else R.string.unit_count_sell).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                (orderData.unitCount ?: 0).toString().formatNumber(),
                valueStyle
            ),
            MultiStyleTextItem(" ", MaterialTheme.typography.labelMedium),
            MultiStyleTextItem(stringResource(R.string.unit), MaterialTheme.typography.labelMedium)
        )
    )
    // ETF orders label the price as an average per unit, and other orders label it as a final
    // price.
    val finalPriceRow = TableRow(
        key = stringResource(
                if (isEtf) R.string.average_price_per_unit
                else R.string.final_price_per_unit
            ).collen(),
        value = persistentListOf(
            MultiStyleTextItem(
                orderData.unitPrice?.toBigDecimal()?.toPlainString().toString().formatNumber(),
                valueStyle
            ),
            MultiStyleTextItem(" ", MaterialTheme.typography.labelMedium),
            MultiStyleTextItem(
                stringResource(R.string.rial),
                MaterialTheme.typography.labelMedium
            )
        )
    )

    val tableDoneState = TableData(
        title = stringResource(R.string.order_status_done_title),
        titleButton = TitleButton(
            text = stringResource(R.string.order_status_done),
            iconId = R.drawable.ic_tick_circle,
            color = success
        ),
        // ETF sell orders show no unit count row
        rows = if (isBuy.not() && isEtf) {
            persistentListOf(
                dateRow,
                amountRow,
                finalPriceRow
            )
        } else {
            // Any buy order, ETF or not, and any non-ETF sell order get all four rows in this
            // order.
            persistentListOf(
                dateRow,
                amountRow,
                unitCountRow,
                finalPriceRow
            )
        }
    )
    // Full width, white background and 20dp side padding.
    WelnovikInfoTable(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp),
        data = tableDoneState
    )
}
