package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment

import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel
import com.welnovik.mobile_ui.common.util.DataState

/**
 * Holds a single lambda that renders the payment content with preview data, no selected payment
 * method, and a selection handler that ignores its argument.
 */
internal object ComposableSingletonsPmaOnboardingPaymentKt {
  internal val `lambda$1909498056`: @Composable
  () -> Unit = @Composable { ->
    PmaOnboardingPaymentContent(step = StageUiModel.PREVIEW, pma =
        DataState.Success<PmaPlanDetailUiModel>(PmaPlanDetailUiModel.PREVIEW), selectedPaymentMethod = null,
        onSelectPaymentMethod = {
      it ->
    })
  }
}
