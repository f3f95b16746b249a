/*
 * Renders an order's history detail screen. It picks one of four detail layouts from the fund's
 * type and the order's direction, then shows an OTP sheet for confirming a cancellation when
 * asked. The composable holds no state of its own: the visibility flag, the OTP text and the
 * submit and verify states all come from the caller, and user actions go back out through the
 * callbacks. The layouts can build on OrderDetailInitialSection, which stacks the submit-request
 * step, a divider and the request-status step.
 */
package com.welnovik.mobile_ui.fund.historyDetail.screen.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikSectionDivider
import com.welnovik.designSystem.TitleButton
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.domain.repository.fund.model.CancelOrderSubmitUiModel
import com.welnovik.domain.repository.fund.model.CancelOrderVerifyUiModel
import com.welnovik.domain.repository.fund.model.OrderDetailUiModel
import com.welnovik.domain.repository.general.model.FundDetailSettingUiModel
import com.welnovik.mobile_ui.common.component.otp.WelnovikOtpSheet
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.OrderDetailForEtfFundForBuy
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.OrderDetailForEtfFundForSell
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.OrderDetailForNonEtfFundForBuy
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.OrderDetailForNonEtfFundForSell
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepRequestStatus
import com.welnovik.mobile_ui.fund.historyDetail.screen.component.subComponent.step.OrderDetailStepSubmitRequest

import kotlinx.collections.immutable.ImmutableList

/**
 * The cancel flow runs across two callbacks: a cancel button calls submitCancelOrderRequest, and
 * the OTP sheet's confirm calls onVerifyCancelOrderRequest. The sheet's try-again action calls
 * submitCancelOrderRequest again.
 */
@Composable
 fun HistoryDetailContent(
    fundDetailSetting: DataState<FundDetailSettingUiModel>,
    orderData: OrderDetailUiModel,
    serviceType: String?,
    onCallSupport: () -> Unit,
    cancelOrderSubmit: DataStateEmpty<CancelOrderSubmitUiModel>,
    cancelOrderVerify: DataStateEmpty<CancelOrderVerifyUiModel>,
    showOtpModal: Boolean,
    otpCode: String,
    onUpdateOtpCode: (String, Boolean) -> Unit,
    onHideOtpModal: () -> Unit,
    onVerifyCancelOrderRequest: (String) -> Unit,
    submitCancelOrderRequest: () -> Unit,
    modalState: SheetState,
) {
    // Built once here and passed to whichever layout is chosen, so all four share the same support
    // action and styling.
    val callSupportButton = TitleButton(
        text = stringResource(R.string.call_support),
        iconId = R.drawable.ic_support,
        onClick = onCallSupport,
        color = gray4,
    )

    // The match ignores case, so "ETF" and "Etf" both count, while any other value, including an
    // empty string, picks a non-ETF layout.
    val isEtf = orderData.fund.type.lowercase() == "etf"
    // Only "sell" in any casing counts as a sale; "buy" or any other value falls through to a buy
    // layout.
    val isSell = orderData.orderType.lowercase() == "sell"

    Spacer(modifier = Modifier.size(24.dp))

    // Only the ETF buy layout also gets fundDetailSetting. Each branch shows its cancel button as
    // loading while cancelOrderSubmit is in its Loading state.
    when {
        isEtf -> {
            when {
                isSell -> OrderDetailForEtfFundForSell(
                    orderData = orderData,
                    serviceType = serviceType,
                    isCancelButtonLoading = cancelOrderSubmit is DataStateEmpty.Loading,
                    callSupportButton = callSupportButton,
                    onCancelOrder = submitCancelOrderRequest,
                )

                else -> OrderDetailForEtfFundForBuy(
                    fundDetailSetting = fundDetailSetting,
                    orderData = orderData,
                    serviceType = serviceType,
                    callSupportButton = callSupportButton,
                    isCancelButtonLoading = cancelOrderSubmit is DataStateEmpty.Loading,
                    onCancelOrder = submitCancelOrderRequest,
                )
            }
        }

        else -> when {
            isSell -> OrderDetailForNonEtfFundForSell(
                orderData = orderData,
                serviceType = serviceType,
                callSupportButton = callSupportButton,
                isCancelButtonLoading = cancelOrderSubmit is DataStateEmpty.Loading,
                onCancelOrder = submitCancelOrderRequest,
            )

            else -> OrderDetailForNonEtfFundForBuy(
                orderData = orderData,
                serviceType = serviceType,
                callSupportButton = callSupportButton,
                isCancelButtonLoading = cancelOrderSubmit is DataStateEmpty.Loading,
                onCancelOrder = submitCancelOrderRequest,
            )
        }
    }

    Spacer(modifier = Modifier.size(50.dp))

    // The verify state sets the sheet's look. Loading spins the confirm button, and Success marks
    // the verification as final.
    if (showOtpModal) {
        val isLoading = cancelOrderVerify is DataStateEmpty.Loading
        val isSuccess = cancelOrderVerify is DataStateEmpty.Success
        // Confirm sends the caller's current otpCode rather than a local copy, so the code stays
        // in step with onUpdateOtpCode.
        WelnovikOtpSheet(
            otpText = otpCode,
            onOtpTextChanged = onUpdateOtpCode,
            buttonLoading = isLoading,
            sheetState = modalState,
            onDismiss = onHideOtpModal,
            onConfirmButtonClick = { onVerifyCancelOrderRequest(otpCode) },
            onTryAgain = submitCancelOrderRequest,
            otpCodeLength = 6,
            isOtpVerificationFinal = isSuccess,
        )
    }
}

/**
 * The cancel button can be hidden without changing the caller's model. When isCancelButtonVisible
 * is false, the status step gets a copy with isCancellable forced to false.
 */
@Composable
 fun OrderDetailInitialSection(
    orderData: OrderDetailUiModel,
    serviceType: String? = "",
    isBuy: Boolean,
    status: OrderGeneralStatus,
    requestStatusMessage: ImmutableList<MultiStyleTextItem>,
    callSupportButton: TitleButton? = null,
    isCancelButtonLoading: Boolean,
    onCancelOrder: () -> Unit,
    isCancelButtonVisible: Boolean = true,
) {
    // A null serviceType makes the safe call yield null, which is not equal to "prize", so isPrize
    // is false. The default empty string gives false as well.
    val isPrize = serviceType?.lowercase() == "prize"
    OrderDetailStepSubmitRequest(orderData, serviceType, isBuy, isPrize)
    WelnovikSectionDivider(Modifier.padding(vertical = 24.dp))
    OrderDetailStepRequestStatus(
        if (isCancelButtonVisible) orderData else orderData.copy(isCancellable = false),
        isBuy,
        status,
        requestStatusMessage,
        callSupportButton,
        isCancelButtonLoading,
        onCancelOrder,
    )
}
