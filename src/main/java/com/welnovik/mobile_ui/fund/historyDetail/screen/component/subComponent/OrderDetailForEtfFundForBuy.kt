/*
 * Renders the detail body of an ETF fund buy order, choosing what to show from the order's status
 * string. Each status picks an OrderGeneralStatus and a styled status message, and hands both to
 * OrderDetailInitialSection. Rejected, failed and canceled orders also pass the support button. A
 * done order adds the completion step and the refund of the remaining investment, each set off by
 * a divider. A pending order reads the fund detail setting, but only when it has loaded
 * successfully.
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
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.success
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.OrderDetailInitialSection
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.OrderGeneralStatus
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepDone
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepEtfRefund
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.util.getFundTradeWarningMessage

import kotlinx.collections.immutable.persistentListOf

/**
 * Stateless composable: the cancel loading flag and the cancel callback come from the caller and
 * go unchanged to the initial section in every branch.
 */
@Composable
fun OrderDetailForEtfFundForBuy(
    fundDetailSetting: DataState<FundDetailSettingUiModel>,
    orderData: OrderDetailUiModel,
    serviceType: String?,
    callSupportButton: TitleButton,
    isCancelButtonLoading:Boolean,
    onCancelOrder:() -> Unit
) {
    // Matching is exact and case-sensitive, so any value not listed here, including a differently
    // cased one such as "done", falls to the else branch and is shown as pending.
    when (orderData.status) {
        "PARTIALLY_FILLED" -> {
            // The message is split into five items (normal text, space, semibold duration, space,
            // normal text) so that only the middle phrase is bold; explicit single-space items
            // keep the pieces apart. No support button is passed in this branch.
            val status = OrderGeneralStatus.PARTIALLY_FILLED
            // Every branch forwards serviceType to the initial section.
            OrderDetailInitialSection(
                orderData = orderData,
                serviceType = serviceType,
                isBuy = true,
                status = status,

                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.process_of_buy_in_fund),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal)
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.labelMedium
                    ),
                    MultiStyleTextItem(
                        text = stringResource(R.string.two_or_three_working_day),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold)
                    ),
                    MultiStyleTextItem(
                        text = " ",
                        style = MaterialTheme.typography.labelMedium
                    ),
                    MultiStyleTextItem(
                        text = stringResource(R.string.may_take_time),
                        style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Normal)
                    )
                ),
                isCancelButtonLoading = isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }

        "DONE" -> {

            // Done orders get a single-item message tinted with the success colour and no support
            // button.
            val status = OrderGeneralStatus.DONE

            OrderDetailInitialSection(
                orderData = orderData,
                serviceType = serviceType,
                isBuy = true,
                status = status,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.buy_request_has_been_completed),
                        style = MaterialTheme.typography.labelMedium.copy(color = success)
                    )
                ),
                isCancelButtonLoading = isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )

            // The same 24 dp vertical divider sits before each of the two extra sections, so the
            // three blocks are spaced evenly.
            WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))

            // Both boolean flags are passed positionally as true; what they control is decided
            // inside OrderDetailStepDone.
            OrderDetailStepDone(orderData, true, true)

            WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))

            // The title button is fixed to the refunded label with a tick icon in the success
            // colour, so this branch always presents the leftover amount as already refunded.
            OrderDetailStepEtfRefund(
                orderData = orderData,
                title = stringResource(R.string.refund_remaining_invest),
                titleButton = TitleButton(
                    text = stringResource(R.string.refunded),
                    iconId = R.drawable.ic_tick_circle,
                    color = success
                ),
                isBuy = true
            )

        }

        "REJECTED", "FAILED" -> {
            // REJECTED and FAILED share one branch and both map to FAILURE, showing the same
            // rejected message plus the support button.
            val status = OrderGeneralStatus.FAILURE

            OrderDetailInitialSection(
                orderData = orderData,
                serviceType = serviceType,
                isBuy = true,
                status = status,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.buy_request_has_been_rejected),
                        style = MaterialTheme.typography.labelMedium
                    )
                ),
                callSupportButton = callSupportButton,
                isCancelButtonLoading = isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )

        }

        "CANCELED" -> {
            // Canceled orders are laid out like failures: one plain message and the support
            // button, differing only in the status and text.
            val status = OrderGeneralStatus.CANCELED

            OrderDetailInitialSection(
                orderData = orderData,
                serviceType = serviceType,
                isBuy = true,
                status = status,
                requestStatusMessage = persistentListOf(
                    MultiStyleTextItem(
                        text = stringResource(R.string.buy_request_has_been_canceled),
                        style = MaterialTheme.typography.labelMedium
                    )
                ),
                callSupportButton = callSupportButton,
                isCancelButtonLoading = isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }

        else -> {
            // Pending: show the IPO description while an IPO is active, otherwise the trade warning
            val fundDetail = (fundDetailSetting as? DataState.Success)?.data

            // A non-Success DataState makes fundDetail null, and a null ipo makes the comparison
            // false, so loading or error states fall back to the trade warning. When active, a
            // null description becomes an empty string. The last warning argument is true only
            // when serviceType equals "prize" ignoring case, so a null serviceType gives false.
            val msg = if (fundDetail?.ipo?.isActive == true)
                persistentListOf(
                    MultiStyleTextItem(
                        fundDetail.ipo?.description ?: "",
                        MaterialTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Normal,
                            fontFamily = numberFont
                        )
                    )
                )
            else getFundTradeWarningMessage(
                1,
                2,
                true,
                serviceType?.lowercase() == "prize"
            )
            // The status is set straight to PENDING rather than through a local, and no support
            // button is passed, matching the partially filled branch.
            OrderDetailInitialSection(
                orderData = orderData,
                serviceType = serviceType,
                isBuy = true,
                status = OrderGeneralStatus.PENDING,
                requestStatusMessage = msg,
                isCancelButtonLoading = isCancelButtonLoading,
                onCancelOrder = onCancelOrder
            )
        }
    }


}
