/*
 * Holds one shared composable lambda that shows WelnovikErrorView with a try-again action that
 * does nothing.
 */
package com.welnovik.mobile_ui.common.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWelnovikErrorView {
    @JvmField
    val errorView: @Composable () -> Unit = {
        WelnovikErrorView(
            onTryAgain = { })
    }
}
