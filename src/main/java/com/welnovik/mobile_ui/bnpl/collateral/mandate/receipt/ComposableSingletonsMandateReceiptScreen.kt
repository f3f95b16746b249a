/*
 * Holds a fixed composable that draws MandateReceiptScreen in its ACTIVE state with a success
 * message.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.mobile_ui.common.util.DataState

/**
 * It passes no onboarding id and a button handler that does nothing.
 */
internal val lambda: @Composable () -> Unit = {
    MandateReceiptScreen(
        modifier = Modifier,
        result = DataState.toNull(),
        status = MandateReceiptStates.ACTIVE,
        message = "مجوز برداشت با موفقیت ثبت شد",
        onbId = null,
        onButtonClicked = {},
    )
}
