/*
 * Provides two preview lambdas that render PmaAfterPaymentScreen with the shared
 * AfterPaymentInfo.PREVIEW data, empty callbacks and true as the last argument. The second copies
 * that data with "SUCCESS" in its first field, which is status, so the screen shows the successful
 * case.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.afterPayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.mobile_ui.payment.afterPayment.navigation.AfterPaymentInfo

/**
 * As an object, it builds both lambdas once on first access, and every preview reuses them.
 */
internal object ComposableSingletonsPmaAfterPaymentScreenKt: Any() {

    // Screen with the preview payment info
    internal val afterPaymentPreview: @Composable () -> Unit = {
        PmaAfterPaymentScreen(
            Modifier,
            AfterPaymentInfo.PREVIEW,
            {},
            {},
            {},
            true
        )
    }

    // Screen with the preview payment info in the successful state
    internal val successfulAfterPaymentPreview: @Composable () -> Unit = {
        PmaAfterPaymentScreen(
            Modifier,
            AfterPaymentInfo.PREVIEW.copy("SUCCESS"),
            {},
            {},
            {},
            true
        )
    }
}
