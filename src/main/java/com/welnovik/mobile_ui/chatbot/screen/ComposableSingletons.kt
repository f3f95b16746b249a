/*
 * Holds a shared composable lambda for lazy list items that draws an empty Box styled only by
 * shimmerModifier.
 */
package com.welnovik.mobile_ui.chatbot.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$ChatbotScreenKt` {
  // Shimmer placeholder list item
  internal val `lambda$-18036780`: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = shimmerModifier(Modifier))
  }
}
