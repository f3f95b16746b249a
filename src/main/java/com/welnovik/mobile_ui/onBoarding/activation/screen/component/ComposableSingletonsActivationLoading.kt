package com.welnovik.mobile_ui.onBoarding.activation.screen.component

import androidx.compose.runtime.Composable

/**
 * This one shared instance lets callers always pass the same lambda reference.
 */
internal object ComposableSingletonsActivationLoading {
    // Shared composable lambda that shows the activation loading content
    internal val lambda: @Composable () -> Unit = {
        ActivationLoading()
    }
}
