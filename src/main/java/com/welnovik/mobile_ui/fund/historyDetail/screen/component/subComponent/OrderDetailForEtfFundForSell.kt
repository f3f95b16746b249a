/*
 * Renders the body of the detail screen for a sell order on an ETF fund, choosing the layout from
 * the order's status string. Every branch shows OrderDetailInitialSection with isBuy false and the
 * cancel button hidden. The branches differ in the OrderGeneralStatus value and the styled status
 * message, and done and failed orders add a step section below it. The caller's loading flag and
 * cancel callback are passed straight through, as is the support button for canceled and failed
 * orders, so this composable keeps no state of its own.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepNonEtfRefund
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.ORDER_STATUS_INFO_MAP
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.getFundTradeWarningMessage

import java.util.Locale

import kotlinx.collections.immutable.persistentListOf

/**
 * Emits one to four children depending on status. Partially filled, canceled and pending orders
 * get only the initial section, failed ones add a divider and refund step, and done ones add a
 * divider, the done step and a trailing divider.
 */
@Composable
fun OrderDetailForEtfFundForSell(
    orderData: OrderDetailUiModel,
    serviceType: String?,
    isCancelButtonLoading:Boolean,
    callSupportButton:TitleButton,
    onCancelOrder: () -> Unit
) {
    // Matching is exact and case sensitive, so a value such as "done" or any unlisted status falls
    // into the else branch and is shown as pending.
    when (orderData.status) {
        "PARTIALLY_FILLED" -> {
            // This is the only branch that forwards serviceType. The message is five spans: normal
            // text, a space, semibold text, a space and normal text. The spaces are separate
            // labelMedium items so the differently weighted parts do not run together.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                serviceType = serviceType,
                isCancelButtonVisible = false,
                status = OrderGeneralStatus.PARTIALLY_FILLED,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        stringResource(R.string.process_of_sell_in_fund), MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Normal
                        )
                    ),

                    MultiStyleTextItem(" ", MaterialTheme.typography.labelMedium),

                    MultiStyleTextItem(
                        stringResource(R.string.two_or_three_working_day), MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        )
                    ),

                    MultiStyleTextItem(" ", MaterialTheme.typography.labelMedium),

                    MultiStyleTextItem(
                        stringResource(R.string.may_take_time), MaterialTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Normal
                        )
                    ),
                ),
                isCancelButtonLoading=isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }

        "DONE" -> {
            // The single completion message is tinted with the theme's success colour, which no
            // other branch uses.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                isCancelButtonVisible = false,
                status = OrderGeneralStatus.DONE,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        stringResource(R.string.sell_request_has_been_completed), MaterialTheme.typography.labelMedium.copy(
                            color = success
                        )
                    ),
                ),
                isCancelButtonLoading=isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
            // The 24 dp vertical padding on this divider and the one after the step separates the
            // done step from the section above and from whatever follows.
            WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))

            // isBuy = false marks this as the sell flow. The done step is shown only
            // once the order is done.
            OrderDetailStepDone(
                orderData = orderData,
                isBuy = false,
                isEtf = true
            )
            WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))

        }

        "CANCELED" -> {
            // The canceled and failed branches are the only ones that pass callSupportButton into
            // the section.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                isCancelButtonVisible = false,
                status = OrderGeneralStatus.CANCELED,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        stringResource(R.string.sell_request_has_been_canceled), MaterialTheme.typography.labelMedium
                    ),

                    ),
                callSupportButton = callSupportButton,
                isCancelButtonLoading=isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }

        "REJECTED", "FAILED" -> {
            // getValue throws NoSuchElementException for a missing key, so ORDER_STATUS_INFO_MAP
            // must hold entries for "rejected" and "failed". Kotlin's lowercase() is locale
            // independent, so "FAILED" becomes "failed" on every device.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                isCancelButtonVisible = false,
                status = OrderGeneralStatus.FAILURE,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        stringResource(ORDER_STATUS_INFO_MAP.getValue(orderData.status.lowercase()).nameId), MaterialTheme.typography.labelMedium
                    ),

                    ),
                callSupportButton = callSupportButton,
                isCancelButtonLoading=isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
            WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))

            // The refund step is passed a null titleButton and fixed title and message resources,
            // so it does not vary with the order data.
            OrderDetailStepNonEtfRefund(
                title = stringResource(R.string.refund_title),
                titleButton = null,
                message = stringResource(R.string.non_etf_failure_buy_refund_message)
            )
        }

        else -> {
            // Locale.ROOT keeps the check stable on every device. Under a Turkish default locale,
            // "PRIZE" would lowercase to a dotless ı and never match. A null serviceType makes the
            // safe call yield null, which is not equal to "prize", so isNsc is false.
            val isNsc =
                serviceType?.lowercase(Locale.ROOT) == "prize"
            // For pending orders, the warning text comes from getFundTradeWarningMessage with
            // fixed working-day values. isNsc is derived from serviceType.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                isCancelButtonVisible = false,
                status = OrderGeneralStatus.PENDING,
                requestStatusMessage = getFundTradeWarningMessage(
                    stringResId1 = 1, stringResId2 = 2, isBuyOrder = false, isServicePrize = isNsc
                ),
                isCancelButtonLoading=isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }
    }
}
