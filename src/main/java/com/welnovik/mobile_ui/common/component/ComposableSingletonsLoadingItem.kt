/*
 * Holds one shared composable lambda that shows LoadingItem with no arguments.
 */
package com.welnovik.mobile_ui.common.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLoadingItem {
    @JvmField
    val loadingItem: @Composable () -> Unit = { LoadingItem() }
}
