/*
 * Holds two grid-item composables, a 20dp vertical spacer and a loading indicator. Each one is
 * created once, so every grid slot that uses it receives the same lambda instance.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnovik.mobile_ui.common.component.LoadingItem

public object ComposableSingletonsBnplMerchantCategoriesScreenKt {
  internal val spacerItem: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
  }

  internal val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
    LoadingItem()
  }
}
