/*
 * Holds a preview composable, created once as a lambda, that renders FastInvestScreen with every
 * data field in its success state from PREVIEW models. All callbacks do nothing, so the preview
 * never navigates or sends a request.
 */
package com.welnovik.mobile_ui.bank.fastInvest.screen

import androidx.compose.runtime.Composable
import com.welnovik.domain.repository.activation.model.InquiryAmountUiModel
import com.welnovik.domain.repository.fund.model.FundDetailUiModel
import com.welnovik.domain.repository.fund.model.PaymentMethodInfoUiModel
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty

internal object ComposableSingletonsFastInvestScreen {
    val fastInvestPreview: @Composable () -> Unit =
        @Composable {
            // The payment request uses DataStateEmpty, which has an Empty case besides Success, so
            // its Success comes from that type and not from DataState.
            FastInvestScreen(
                onBack = {},
                fund = DataState.Success(FundDetailUiModel.PREVIEW),
                inquiryAmount = DataState.Success(InquiryAmountUiModel.PREVIEW),
                paymentRequest =
                DataStateEmpty
                    .Success(
                        PaymentMethodInfoUiModel.PREVIEW,
                    ),
                onPaymentButtonClick = {},
            )
        }
}
