package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog

import androidx.compose.runtime.Composable

import com.welnovik.mobile_ui.common.util.DataState

/**
 * Holds one fixed dialog sample with no-op callbacks and a Success state, reused across calls.
 */
internal object `ComposableSingletons$ReinvestDialogKt` {

    // Sample content: dialog with fixed values, no-op callbacks and a successful state
    internal val `lambda$-453087862`: @Composable () -> Unit = {
        ReinvestDialogContent(
            10L,
            50f,
            {},
            {},
            {},
            DataState.Success(Unit),
        )
    }
}
