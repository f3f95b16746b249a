/*
 * Keeps one composable lambda that draws OtpSheetContent with fixed arguments: a 100-second
 * interval, no phone number, no error and a six-digit code.
 */
package com.welnovik.mobile_ui.common.component.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

object ComposableSingletons {
    /**
     * Each remember keeps the empty callbacks and the FocusRequester as the same instances across
     * recompositions.
     */
    val lambda: @Composable () -> Unit = {
        OtpSheetContent(
            100,
            false,
            "",
            remember { { _: String, _: Boolean -> } },
            null,
            showError = false,
            buttonLoading = false,
            onConfirmButtonClick = remember { {} },
            onTryAgain = remember { {} },
            otpFocusRequester = remember { FocusRequester() },
            otpCodeLength = 6,
            modifier = Modifier.Companion,
        )
    }
}
