/*
 * Keeps one shared composable lambda that draws WelnovikCalendar with 20 dp of padding, so every
 * caller reuses the same lambda instance.
 */
package com.welnovik.mobile_ui.common.component.calendar.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsWelnovikCalendar {
    val lambda: @Composable () -> Unit = {
        WelnovikCalendar(
            modifier = Modifier.padding(20.dp)
        )
    }
}
