/*
 * Holds two lazy-list item lambdas that show loading placeholders. They are stored once in an
 * object, so every caller reuses the same instances.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.mobile_ui.common.component.LoadingItem

internal object ComposableSingletonsBankTransactionHistoryScreenKt {
  /**
   * Shows the shared LoadingItem component as a single list item.
   */
  val loadingItem: @Composable LazyItemScope.() -> Unit = {
    LoadingItem()
  }

  /**
   * Shows a full-width loading indicator with 8dp of space above and below.
   */
  val loadingRow: @Composable LazyItemScope.() -> Unit = {
    WelnovikLoading(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
  }
}
