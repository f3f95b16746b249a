/*
 * Renders the order-detail screen for a sell of a non-ETF fund, dispatching on status as the buy
 * screen does but with isBuy set to false. Each branch begins with OrderDetailInitialSection. Only
 * the completed branch adds a step section after a divider, and no branch shows a refund note or a
 * prize-specific step. serviceType is read only in the pending branch.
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
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.ORDER_STATUS_INFO_MAP
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.getFundTradeWarningMessage

import kotlinx.collections.immutable.persistentListOf

@Composable
fun OrderDetailForNonEtfFundForSell(
    orderData: OrderDetailUiModel,
    serviceType: String?,
    callSupportButton: TitleButton,
    isCancelButtonLoading: Boolean,
    onCancelOrder: () -> Unit,
) {
    // Statuses are compared exactly and case-sensitively, so anything not matched, including
    // unknown values, is shown as pending.
    when {
        orderData.status == "DONE" -> {
            // Only the color of labelMedium changes, to success, marking the completed sell.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                status = OrderGeneralStatus.DONE,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.sell_request_has_been_completed),
                        style = MaterialTheme.typography.labelMedium.copy(success)
                    )
                ),
                onCancelOrder = onCancelOrder,
                isCancelButtonLoading = isCancelButtonLoading
            )

            WelnovikSectionDivider(
                modifier = Modifier.padding(vertical = 24.dp)
            )

            // A completed sell shows the done step whatever serviceType holds, so prize orders get
            // the same layout as others here.
            OrderDetailStepDone(
                orderData = orderData,
                isBuy = false,
                isEtf = false
            )
        }

        // Canceled and failed sells pass callSupportButton as the support button, as the buy
        // screen does.
        orderData.status == "CANCELED" -> {
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                status = OrderGeneralStatus.CANCELED,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.sell_request_is_cancelled_by_you),
                        style = MaterialTheme.typography.labelMedium
                    )
                ),
                onCancelOrder = onCancelOrder,
                callSupportButton = callSupportButton,
                isCancelButtonLoading = isCancelButtonLoading
            )
        }

        // Unlike the buy screen, no divider or refund note follows a rejected or failed sell.
        orderData.status == "REJECTED" || orderData.status == "FAILED" -> {
            // The message comes from ORDER_STATUS_INFO_MAP, keyed by the lowercased status:
            // "FAILED" looks up "failed" and "REJECTED" looks up "rejected". getValue throws
            // NoSuchElementException when the key is absent, so the map must hold both entries.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                status = OrderGeneralStatus.FAILURE,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(ORDER_STATUS_INFO_MAP.getValue(orderData.status.lowercase()).nameId),
                        style = MaterialTheme.typography.labelMedium
                    )
                ),
                onCancelOrder = onCancelOrder,
                callSupportButton = callSupportButton,
                isCancelButtonLoading = isCancelButtonLoading
            )
        }

        else -> {
            // Pending sells build their message through getFundTradeWarningMessage with isBuyOrder
            // false. The prize flag lowercases serviceType after orEmpty(), so null gives false
            // and "Prize" gives true.
            OrderDetailInitialSection(
                orderData = orderData,
                isBuy = false,
                status = OrderGeneralStatus.PENDING,
                onCancelOrder = onCancelOrder,
                isCancelButtonLoading = isCancelButtonLoading,
                requestStatusMessage = getFundTradeWarningMessage(
                    stringResId1 = 2,
                    stringResId2 = 3,
                    isBuyOrder = false,
                    isServicePrize = serviceType.orEmpty().lowercase() == "prize"
                )
            )
        }
    }
}
