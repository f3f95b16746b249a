/*
 * Renders the order-detail screen for a buy of a non-ETF fund, choosing a layout from the order's
 * status string. Every branch starts with OrderDetailInitialSection with isBuy set, the same
 * cancel callback and the same loading flag. The branches differ in the status they pass, the
 * status message, and the step sections that follow. A completed order shows the prize step, or
 * the done step plus a refund note; a rejected or failed order shows a refund note; a canceled one
 * shows only the initial section.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikSectionDivider
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.OrderDetailInitialSection
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.OrderGeneralStatus
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepDone
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepDonePrize
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepNonEtfRefund
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.getFundTradeWarningMessage

import kotlinx.collections.immutable.persistentListOf

/**
 * serviceType may be null and is only read through orEmpty(), so null counts as a non-prize order.
 */
@Composable
fun OrderDetailForNonEtfFundForBuy(
    orderData: OrderDetailUiModel,
    serviceType: String?,
    callSupportButton: TitleButton,
    isCancelButtonLoading: Boolean,
    onCancelOrder: () -> Unit,
) {
    // Status matching is exact and case-sensitive, and the first matching branch wins. Any other
    // value, including unknown ones or lower-case spellings such as "done", falls through to the
    // pending layout.
    when {
        orderData.status == "DONE" -> {
            // TextStyle.copy takes the color as its first argument, so only the color of
            // labelMedium changes, to success.
            OrderDetailInitialSection(
                orderData = orderData,
                serviceType = serviceType,
                isBuy = true,
                status = OrderGeneralStatus.DONE,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.buy_non_etf_request_has_been_completed),
                        style = MaterialTheme.typography.labelMedium.copy(success)
                    )
                ),
                onCancelOrder = onCancelOrder,
                isCancelButtonLoading = isCancelButtonLoading
            )

            WelnovikSectionDivider(
                modifier = Modifier.padding(vertical = 24.dp)
            )

            // The comparison lowercases first, so "Prize" or "PRIZE" also match. A prize order
            // shows only the prize step, with neither the done step nor the refund note.
            if (serviceType.orEmpty().lowercase() == "prize") {
                OrderDetailStepDonePrize()
            } else {
                OrderDetailStepDone(
                    orderData = orderData,
                    isBuy = true,
                    isEtf = false
                )

                WelnovikSectionDivider(
                    modifier = Modifier.padding(vertical = 24.dp)
                )

                // A completed non-prize buy titles its refund note as a refund of the remaining
                // investment. The failure branch below uses the plain refund title and a different
                // message. Neither passes a title button.
                OrderDetailStepNonEtfRefund(
                    title = stringResource(R.string.refund_remaining_invest),
                    titleButton = null,
                    message = stringResource(R.string.non_etf_success_buy_refund_message)
                )
            }
        }

        // Canceled and failed branches pass callSupportButton as the support button and omit
        // serviceType. The DONE and pending branches pass no such button.
        orderData.status == "CANCELED" -> {
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = true,
                status = OrderGeneralStatus.CANCELED,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.buy_request_has_been_canceled),
                        style = MaterialTheme.typography.labelMedium
                    )
                ),
                onCancelOrder = onCancelOrder,
                callSupportButton = callSupportButton,
                isCancelButtonLoading = isCancelButtonLoading
            )
        }

        // REJECTED and FAILED share one layout with FAILURE status. On this screen a divider and a
        // refund note follow it.
        orderData.status == "REJECTED" || orderData.status == "FAILED" -> {
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = true,
                status = OrderGeneralStatus.FAILURE,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.buy_request_has_been_rejected),
                        style = MaterialTheme.typography.labelMedium
                    )
                ),
                onCancelOrder = onCancelOrder,
                callSupportButton = callSupportButton,
                isCancelButtonLoading = isCancelButtonLoading
            )

            WelnovikSectionDivider(
                modifier = Modifier.padding(vertical = 24.dp)
            )

            OrderDetailStepNonEtfRefund(
                title = stringResource(R.string.refund_title),
                titleButton = null,
                message = stringResource(R.string.non_etf_failure_buy_refund_message)
            )
        }

        else -> {
            // Pending orders take their status message from getFundTradeWarningMessage rather than
            // a single fixed string. The prize flag is derived as in the completed branch, so a
            // null serviceType yields false.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = true,
                status = OrderGeneralStatus.PENDING,
                onCancelOrder = onCancelOrder,
                isCancelButtonLoading = isCancelButtonLoading,
                requestStatusMessage = getFundTradeWarningMessage(
                    stringResId1 = 2,
                    stringResId2 = 3,
                    isBuyOrder = true,
                    isServicePrize = serviceType.orEmpty().lowercase() == "prize"
                )
            )
        }
    }
}
