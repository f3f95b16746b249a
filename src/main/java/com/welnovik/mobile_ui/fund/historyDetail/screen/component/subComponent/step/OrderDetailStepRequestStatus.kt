/*
 * Renders the request-status step of an order detail screen, picking one of three layouts from the
 * general order status. The public composable looks up display info for the raw order status
 * string in ORDER_STATUS_INFO_MAP and builds a title button from it. It then derives a card title,
 * colors and an icon from the general status and passes them to a private layout. Pending,
 * canceled and failed orders get a warning card, done orders get an info table, and partially
 * filled orders get a bordered summary. The status message list and the cancel callback go
 * unchanged to whichever layout is chosen.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designsystem.R as DesignSystemR
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikInfoTable
import com.welnovik.designSystem.WelnovikSectionTitle
import com.welnovik.designSystem.WelnovikWarningCard
import com.welnovik.designSystem.TableData
import com.welnovik.designSystem.TableRow
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.helper.collen
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.error_7
import com.welnovik.designSystem.ui.theme.error_8
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_6
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.warning
import com.welnovik.designSystem.ui.theme.warning_7
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.OrderGeneralStatus
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.ORDER_STATUS_INFO_MAP

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The two statuses are read independently: the raw orderData.status string only selects the map
 * entry, while status picks the labels, colors and layout. For example, a raw "pending" string
 * with a DONE general status still renders the success layout, with the confirmed label and the
 * pending entry's icon and color.
 */
@Composable
fun OrderDetailStepRequestStatus(
    orderData: OrderDetailUiModel,
    isBuy: Boolean,
    status: OrderGeneralStatus,
    requestStatusMessage: ImmutableList<MultiStyleTextItem>,
    callSupportButton: TitleButton? = null,
    isCancelButtonLoading: Boolean,
    onCancelOrder: () -> Unit,
) {
    val title = stringResource(R.string.request_status)
    // Unknown statuses fall back to the "pending" entry
    val orderStatusInfo = ORDER_STATUS_INFO_MAP[orderData.status.lowercase()]
        ?: ORDER_STATUS_INFO_MAP["pending"]
    // The button is null only when neither the lowercased status nor "pending" has a map entry. In
    // that case the whole step renders nothing, because the layout dispatch below runs inside
    // titleButton?.let.
    val titleButton = orderStatusInfo?.let { info ->
        TitleButton(
            text = when (status) {
                // The label follows the general status; only a failure reads the map entry's name.
                // Every status not listed here, including DONE, uses the confirmed label.
                OrderGeneralStatus.PENDING -> stringResource(R.string.order_status_pending)
                OrderGeneralStatus.PARTIALLY_FILLED -> stringResource(R.string.order_status_waiting)
                OrderGeneralStatus.CANCELED -> stringResource(R.string.order_status_cancel)
                OrderGeneralStatus.FAILURE -> stringResource(info.nameId)
                else -> stringResource(R.string.order_confirmed)
            },
            iconId = when (status) {
                // PENDING overrides the entry's icon and color with the waiting icon and the
                // warning color, so a pending order looks the same whichever map entry was found.
                // Every other status takes both values from the entry.
                OrderGeneralStatus.PENDING -> R.drawable.ic_waiting_circle
                else -> info.iconId
            },
            color = when (status) {
                OrderGeneralStatus.PENDING -> warning
                else -> info.color
            }
        )
    }
    // Each of these when expressions has no else, so it compiles only while it covers every
    // general status. Only the pending, canceled and failure layout receives these card values.
    // For FAILURE, for example, the card gets the reject title, error text, an error_7 border, an
    // error_8 header and the second filled warning icon.
    val cardTitle = when (status) {
        OrderGeneralStatus.DONE -> stringResource(R.string.request_confirm_date)
        OrderGeneralStatus.PENDING -> stringResource(R.string.attention)
        OrderGeneralStatus.FAILURE -> stringResource(R.string.reject_buy_request)
        OrderGeneralStatus.CANCELED -> stringResource(R.string.canceled_order_request)
        OrderGeneralStatus.PARTIALLY_FILLED -> stringResource(R.string.bought_amount)
    }
    val cardTitleColor = when (status) {
        OrderGeneralStatus.PENDING -> warning
        OrderGeneralStatus.PARTIALLY_FILLED -> gray
        OrderGeneralStatus.CANCELED -> error
        OrderGeneralStatus.DONE -> gray
        OrderGeneralStatus.FAILURE -> error
    }
    val cardBorderColor = when (status) {
        OrderGeneralStatus.PENDING -> warning_7
        OrderGeneralStatus.PARTIALLY_FILLED -> gray_7
        OrderGeneralStatus.CANCELED -> error_7
        OrderGeneralStatus.DONE -> gray_7
        OrderGeneralStatus.FAILURE -> error_7
    }
    val cardHeaderBgColor = when (status) {
        OrderGeneralStatus.PENDING -> warning_7
        OrderGeneralStatus.PARTIALLY_FILLED -> gray_12
        OrderGeneralStatus.CANCELED -> error_8
        OrderGeneralStatus.DONE -> gray_12
        OrderGeneralStatus.FAILURE -> error_8
    }
    // The icon is null exactly for PARTIALLY_FILLED and DONE, the two statuses whose layouts never
    // receive it.
    val iconId = when (status) {
        OrderGeneralStatus.PENDING -> R.drawable.ic_warning_filled
        OrderGeneralStatus.PARTIALLY_FILLED -> null
        OrderGeneralStatus.CANCELED -> R.drawable.ic_warning_filled_2
        OrderGeneralStatus.DONE -> null
        OrderGeneralStatus.FAILURE -> R.drawable.ic_warning_filled_2
    }
    titleButton?.let { requestTitleDetailButton ->
        when (status) {
            // isCancellable is nullable on the model, and a null value is treated as not
            // cancelable, so no cancel button is drawn.
            OrderGeneralStatus.PENDING, OrderGeneralStatus.CANCELED, OrderGeneralStatus.FAILURE -> PendingCanceledFailureContent(
                isBuy = isBuy,
                title = title,
                titleButton = requestTitleDetailButton,
                cardTitle = cardTitle,
                cardMessage = requestStatusMessage,
                cardTitleColor = cardTitleColor,
                cardBorderColor = cardBorderColor,
                cardHeaderBgColor = cardHeaderBgColor,
                iconId = iconId,
                callSupportButton = callSupportButton,
                status = status,
                isCancelable = orderData.isCancellable ?: false,
                onCancelOrder = onCancelOrder

            )

            // The done layout gets no colors, card title or support button, only the title, the
            // title button, the order data and the message as a footer.
            OrderGeneralStatus.DONE -> {
                SuccessContent(
                    title = title,
                    titleButton = requestTitleDetailButton,
                    orderData = orderData,
                    isBuy = isBuy,
                    footerMessage = requestStatusMessage
                )
            }

            // Only this layout receives isCancelButtonLoading; the cancel button in the pending,
            // canceled and failure layout has no loading state.
            OrderGeneralStatus.PARTIALLY_FILLED -> {
                PartiallyFilledContent(
                    isBuy = isBuy,
                    title = title,
                    titleButton = requestTitleDetailButton,
                    orderData = orderData,
                    cardMessage = requestStatusMessage,
                    isCancelButtonLoading = isCancelButtonLoading,
                    onCancelOrder = onCancelOrder
                )
            }
        }
    }
}

/**
 * Stacks the section title with its status button, the warning card and an optional cancel button,
 * all inside 20dp horizontal padding.
 */
@Composable
private fun PendingCanceledFailureContent(
    isBuy: Boolean,
    title: String,
    titleButton: TitleButton,
    cardTitle: String,
    cardMessage: ImmutableList<MultiStyleTextItem>,
    cardTitleColor: Color,
    cardBorderColor: Color,
    callSupportButton: TitleButton?,
    cardHeaderBgColor: Color,
    iconId: Int?,
    status: OrderGeneralStatus,
    isCancelable: Boolean,
    onCancelOrder: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        WelnovikSectionTitle(
            title = title,
            titleButton = titleButton
        )
        WelnovikWarningCard(
            modifier = Modifier.padding(top = 12.dp),
            titleTextColor = cardTitleColor,
            borderColor = cardBorderColor,
            headerBackgroundColor = cardHeaderBgColor,
            title = cardTitle,
            iconId = iconId,
            button = if (status == OrderGeneralStatus.FAILURE || status == OrderGeneralStatus.CANCELED) {
                // The support button appears only for failed or canceled orders. A pending card
                // gets no button even when the caller passes one.
                callSupportButton
            } else null,
            message = cardMessage
        )
        // The label follows isBuy, so a buy order shows cancel_buy_order_request and a sell order
        // shows cancel_sell_order_request. The 12dp vertical padding separates the outlined red
        // button from the card above it.
        if (isCancelable) {
            WelnovikButton(
                text = stringResource(
                    if (isBuy) R.string.cancel_buy_order_request
                    else R.string.cancel_sell_order_request
                ),
                textColor = Color.Red,
                color = Color.Red,
                onClick = onCancelOrder,
                type = WelnovikButtonType.OUTLINE,
                size = WelnovikButtonSize.MEDIUM,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
            )
        }
    }

}

/**
 * Shows a one-row info table with the confirmation date and uses the status message as the table
 * footer.
 */
@Composable
private fun SuccessContent(
    title: String,
    titleButton: TitleButton,
    orderData: OrderDetailUiModel,
    isBuy: Boolean,
    footerMessage: ImmutableList<MultiStyleTextItem>
) {
    // A missing updatedAt shows "-". The value is forced to left-to-right direction in the number
    // font, so the date keeps its order whatever the surrounding layout direction. The background
    // is applied before the padding, so the white also fills the 20dp side padding.
    WelnovikInfoTable(
        data = TableData(
            title = title,
            titleButton = titleButton,
            rows = persistentListOf(
                TableRow(
                    stringResource(R.string.request_confirm_date).collen(),
                    value = persistentListOf(
                        MultiStyleTextItem(
                            orderData.updatedAt ?: "-",
                            style = MaterialTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = numberFont,
                                textDirection = TextDirection.Ltr
                            )
                        )
                    ),
                    hasDivider = false
                )
            ),
            footerMessage = footerMessage
        ),
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 20.dp)
    )
}

/**
 * Shows the section title, a bordered box with a header, a divider and the detail content, and
 * then the status message next to a warning icon.
 */
@Composable
private fun PartiallyFilledContent(
    isBuy: Boolean,
    title: String,
    titleButton: TitleButton,
    orderData: OrderDetailUiModel,
    cardMessage: ImmutableList<MultiStyleTextItem>,
    isCancelButtonLoading: Boolean,
    onCancelOrder: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        WelnovikSectionTitle(
            title = title,
            titleButton = titleButton
        )
        // Modifier order matters here: the 8dp vertical padding sits outside the border as a
        // margin, and the 10dp padding after the border sits inside it, between the border and the
        // content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .border(
                    width = 0.5.dp,
                    color = gray_6,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    10.dp
                )
        ) {
            PartiallyFilledHeader(isBuy = isBuy, orderData = orderData)
            HorizontalDivider(
                color = gray_7,
                modifier = Modifier.padding(vertical = 6.dp)
            )
            // This four-argument call cannot resolve to the enclosing function, which has three
            // more parameters without defaults. It therefore calls a different
            // PartiallyFilledContent overload, not this one recursively.
            PartiallyFilledContent(
                isBuy = isBuy,
                orderData = orderData,
                isCancelButtonLoading = isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }
        // The message row sits below the bordered box. It has a 14dp icon from the design-system
        // resources, with a null contentDescription so accessibility services skip it, and a 6dp
        // gap before the text.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(DesignSystemR.drawable.ic_warning_filled_round),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.size(6.dp))
            MultiStyleText(
                texts = cardMessage
            )
        }
    }
}
