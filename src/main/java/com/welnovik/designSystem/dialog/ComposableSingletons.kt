/*
 * Holds one shared composable lambda that shows an alert dialog with hard-coded title, message and
 * button text.
 */
package com.welnovik.designSystem.dialog

import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Both callbacks are empty, so dismissing or tapping the button does nothing.
     */
    val lambda: @Composable (() -> Unit) = {
        WelnovikAlertDialog(
            title = "عضویت در سجام",
            message = "برای استفاده از خدمات فیروزه ابتدا باید در سجام ثبت نام کنید.",
            buttonText = "سایت سجام",
            onDismiss = {},
            onButtonClick = {},
        )
    }
}
