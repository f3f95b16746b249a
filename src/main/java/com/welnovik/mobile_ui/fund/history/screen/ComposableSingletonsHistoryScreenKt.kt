/*
 * Holds one shared composable lambda that renders HistoryScreen with fixed arguments: the tabs
 * from historyScreenTabs(), no-op callbacks and a scroll state remembered inside the lambda.
 * Because it lives in an object, it is built once and reused.
 */
package com.welnovik.mobile_ui.fund.history.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsHistoryScreenKt {
    internal val lambda1874712960: @Composable (() -> Unit) =
        {
            // ComposableSingletons$HistoryScreenKt.lambda$1874712960.<anonymous> (HistoryScreen.kt:162)
            HistoryScreen(
                0,
                historyScreenTabs(),
                "",
                "PRIZE",
                null,
                { },
                { },
                rememberScrollState(),
                { _, _, _ -> },
                { },
                { },
            )
        }
}
