/*
 * Holds one stored composable lambda that renders FaqListScreen in its empty loading state with
 * no-op callbacks.
 */
package com.welnovik.mobile_ui.onBoarding.faq.list.screen

import androidx.compose.runtime.Composable
import com.welnovik.mobile_ui.onBoarding.faq.list.viewModel.FaqListContract

internal object ComposableSingletonsFaqListScreenKt {
    /**
     * Kept as an object field, so every caller reuses this one lambda instance.
     */
    internal val `lambda$-1363038478`: @Composable () -> Unit = @Composable {
        FaqListScreen(
            state = FaqListContract.State.EMPTY,
            onNavigateToFaqDetail = {},
            onBack = {},
            onSupport = {}
        )
    }
}
