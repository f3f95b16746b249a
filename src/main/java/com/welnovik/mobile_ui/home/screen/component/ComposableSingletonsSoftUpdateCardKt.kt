/*
 * Holds a composable lambda that draws SoftUpdateCard with both its card and sheet toggle
 * callbacks left empty.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.runtime.Composable

internal object ComposableSingletonsSoftUpdateCardKt {
  val lambda: @Composable () -> Unit = {
    SoftUpdateCard(
            onToggleSoftUpdateCard = { },
            onToggleSoftUpdateSheet = { },
        )
        
  }
}
