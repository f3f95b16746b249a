/*
 * Holds a preview lambda that draws the renewal result screen with a success status and a fixed
 * message.
 */
package com.welnovik.mobile_ui.bank.bankRenewalResult.screen

import androidx.compose.runtime.Composable

object ComposableSingletonsBankRenewalResultScreenKt {
    /**
     * Both callbacks are empty, so tapping back or retry in the preview does nothing.
     */
    internal var renewalSuccessPreview: @Composable () -> Unit = {
        BankRenewalResultScreen(
            status = "SUCCESS",
            msg = "موفقیت آمیز",
            onBack = {
            },
            onRelaunchToBank = {
            }
        )
    }
}
