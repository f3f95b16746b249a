/*
 * Shows an indeterminate circular spinner at a fixed 18dp size inside a Box. It takes two separate
 * modifiers: containerModifier styles the surrounding Box, which places the spinner with
 * contentAlignment, and modifier styles the spinner itself.
 */
package com.welnovik.designSystem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.theme.gray

@Composable
internal fun WelnovikLoading(
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    color: Color = gray,
    strokeWidth: Dp = 1.5.dp,
    contentAlignment: Alignment = Alignment.Center
) {
    Box(modifier = containerModifier, contentAlignment = contentAlignment) {
        // No progress value is passed, so the indicator spins continuously rather than filling up.
        CircularProgressIndicator(
            modifier = modifier.size(18.dp),
            color = color,
            strokeWidth = strokeWidth
        )
    }
}
