/*
 * Holds a composable lambda that renders BankActivationResultScreen with two no-op callbacks and
 * the status "active".
 */
package com.welnovik.mobile_ui.bank.bankActivationResult

import androidx.compose.runtime.Composable

object ComposableSingletonsBankActivationResultScreenKt {

    internal val activationResultPreview: @Composable () -> Unit = {
        BankActivationResultScreen({}, {}, "active")
    }
}
