/*
 * Stores one composable lambda as an object field that renders GetWelnovikCardHomeItem inside a
 * Row, so the same content is built once and drawn wherever the field is invoked.
 */
package com.welnovik.mobile_ui.home.screen.component.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$GetWelnovikCardHomeItemKt` {
  // Sample content: a single fixed-size card inside a padded, full-width row.
  internal val `lambda$-1765333318`: @Composable () -> Unit = {
    Row(
      Modifier.fillMaxWidth().padding(16.dp),
      Arrangement.Start,
      Alignment.Top,
    ) {
      // Arguments go by position: a 151 by 200 dp size modifier, a fixed text value, and an empty
      // lambda, so any action the card triggers through it does nothing.
      GetWelnovikCardHomeItem(
        Modifier.width(151.dp).height(200.dp),
        "سارا کریمی",
        {},
      )
    }
  }
}
