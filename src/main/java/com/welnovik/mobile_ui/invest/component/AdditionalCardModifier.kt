/*
 * Adds a faint diagonal gradient background, purple35 blending into turquoise with both at 10%
 * alpha, after whatever the receiver modifier already holds.
 */
package com.welnovik.mobile_ui.invest.component

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import com.welnovik.designSystem.ui.theme.purple35
import com.welnovik.designSystem.ui.theme.turquoise

internal fun Modifier.additionalCardBorder(): Modifier = this.then(
    Modifier.background(
        brush = Brush.linearGradient(
            colors = listOf(
                purple35.copy(alpha = 0.1f),
                turquoise.copy(alpha = 0.1f),
            ),
        ),
    ),
)
