/*
 * Holds one stored composable lambda that renders PmaOnboardingPaymentAmount with the PREVIEW
 * stage and the PREVIEW plan detail models.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.payment.component

import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanDetailUiModel

/**
 * As a Kotlin object, its lambda is built once, when the object is first accessed, and the same
 * instance is then returned.
 */
internal object `ComposableSingletons$PmaOnboardingPaymentAmountKt` {
    // Preview content for PmaOnboardingPaymentAmount
    internal val `lambda$300938824`: @Composable () -> Unit = {
        PmaOnboardingPaymentAmount(
            StageUiModel.PREVIEW,
            PmaPlanDetailUiModel.PREVIEW
        )
    }
}
