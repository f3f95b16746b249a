/*
 * Draws a dashed horizontal line across the full width, on a Canvas whose height equals the stroke
 * thickness.
 */
package com.welnovik.designSystem.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnovik.designSystem.ui.theme.gray_6

/**
 * A horizontal divider drawn as dashes of dashLength with gaps of the same length.
 */
@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    dashLength: Dp = 4.dp,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = gray_6,
) {
    // The canvas is exactly as tall as the stroke, so a line drawn through its middle fills it.
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness),
    ) {
        // The same length serves for both dash and gap. With the default 4 dp at density 2, that
        // is an 8 px dash then an 8 px gap, repeating from x = 0 because the phase is 0.
        val dash = dashLength.toPx()
        val y = size.height / 2
        drawLine(
            color = color,
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = thickness.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dash, dash), 0f),
        )
    }
}
