package com.welnovik.mobile_ui.bnpl.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.welnovik.mobile_ui.common.component.LoadingItem

/**
 * Holds one shared loading-row lambda, so every use reuses the same instance.
 */
object ComposableSingletonsBnplCardsScreenKt {

    // Loading row shown as a list item while cards are being fetched
    internal val loadingItem: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }
}
