package com.welnovik.mobile_ui.common.component

import androidx.compose.runtime.Composable

/**
 * One shared error view lambda whose action does nothing.
 */
internal object ComposableSingletonsWelnovikErrorView {
    @JvmField
    val lambda1982987261: @Composable () -> Unit = {
        WelnovikErrorView(
            onTryAgain = { })
    }
}
