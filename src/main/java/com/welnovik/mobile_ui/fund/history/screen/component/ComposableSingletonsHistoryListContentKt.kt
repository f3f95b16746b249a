/*
 * Keeps four composable lambdas as single shared instances. Two run in LazyItemScope and act as
 * list items: a loading indicator and a fixed spacer. The other two are standalone: one draws a
 * HistoryItem for OrderItemUiModel.PREVIEW, the other draws ListEmptyState. None of them captures
 * outside values, so each is created once and passed by reference.
 */
package com.welnovik.mobile_ui.fund.history.screen.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.domain.repository.fund.model.OrderItemUiModel

internal object ComposableSingletonsHistoryListContentKt {
    /**
     * Loading row that fills the width, with 8 dp of padding above and below.
     */
    internal val lambda_2013978050: @Composable (LazyItemScope.() -> Unit) =
        {
            // ComposableSingletons$HistoryListContentKt.lambda$-2013978050.<anonymous> (HistoryListContent.kt:134)
            WelnovikLoading(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
            )
        }

    /**
     * Adds a blank 50 dp square as its own lazy list item.
     */
    internal val lambda922189680: @Composable (LazyItemScope.() -> Unit) =
        {
            // ComposableSingletons$HistoryListContentKt.lambda$922189680.<anonymous> (HistoryListContent.kt:151)
            Spacer(modifier = Modifier.size(50.dp))
        }

    /**
     * The click handler is a no-op, so tapping this item does nothing.
     */
    internal val lambda758721215: @Composable (() -> Unit) =
        {
            // ComposableSingletons$HistoryListContentKt.lambda$758721215.<anonymous> (HistoryListContent.kt:397)
            HistoryItem(OrderItemUiModel.PREVIEW, { })
        }

    internal val lambda1848696010: @Composable (() -> Unit) =
        {
            // ComposableSingletons$HistoryListContentKt.lambda$1848696010.<anonymous> (HistoryListContent.kt:408)
            ListEmptyState(Modifier)
        }
}
