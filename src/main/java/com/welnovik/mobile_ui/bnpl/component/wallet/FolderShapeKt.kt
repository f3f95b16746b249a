@file:JvmName("FolderShapeKt")

package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.WelnovikTheme

/**
 * Builds the path in pixels. The body occupies y from tabHeight to rectHeight. Tab offsets are
 * measured in from both sides, so the tab stays centered. With the preview values (width 200,
 * tabTopWidth 44, tabBottomWidth 33), the tab top runs x 44..156 and its base x 33..167.
 */
@Suppress("LongParameterList")
internal fun createFolderPath(
    rectWidth: Float,
    rectHeight: Float,
    rectRadius: Float,
    tabHeight: Float,
    tabBottomWidth: Float,
    tabTopWidth: Float,
    tabRadius: Float
): Path = Path().apply {
    reset()

    // Start at the bottom-left of the tab
    moveTo(tabBottomWidth, tabHeight)

    // Draw the main rectangle body starting from bottom-left with rounded corners
    lineTo(rectRadius, tabHeight)

    // Top-left corner of main rectangle
    arcTo(
        rect = Rect(0f, tabHeight, rectRadius * 2, tabHeight + rectRadius * 2),
        startAngleDegrees = -90f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // Left side of main rectangle
    lineTo(0f, rectHeight - rectRadius)

    // Bottom-left corner of main rectangle
    arcTo(
        rect = Rect(0f, rectHeight - rectRadius * 2, rectRadius * 2, rectHeight),
        startAngleDegrees = 180f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // Bottom side of main rectangle
    lineTo(rectWidth - rectRadius, rectHeight)

    // Bottom-right corner of main rectangle
    arcTo(
        rect = Rect(rectWidth - rectRadius * 2, rectHeight - rectRadius * 2, rectWidth, rectHeight),
        startAngleDegrees = 90f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // Right side of main rectangle
    lineTo(rectWidth, tabHeight + rectRadius)

    // Top-right corner of main rectangle
    arcTo(
        rect = Rect(rectWidth - rectRadius * 2, tabHeight, rectWidth, tabHeight + rectRadius * 2),
        startAngleDegrees = 0f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // Top side of main rectangle to tab position
    lineTo(rectWidth - tabBottomWidth, tabHeight)

    // Draw the tab with straight lines
    // Start at bottom-left of tab
    moveTo(tabBottomWidth, tabHeight)
    // Line to top-left
    lineTo(tabTopWidth, 0f)
    // Line to top-right
    lineTo(rectWidth - tabTopWidth, 0f)
    // Line to bottom-right
    lineTo(rectWidth - tabBottomWidth, tabHeight)
}

/**
 * The box is 250x300 dp but the shape is fixed at 200x280 dp, so the preview shows the explicit
 * size overriding the layout size.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_FolderShape() {
    WelnovikTheme {
        Box(
            modifier = Modifier
                .size(250.dp, 300.dp)
                .background(
                    color = Color.LightGray.copy(alpha = 0.5f),
                    shape = FolderShape(
                        rectWidth = 200.dp,
                        rectHeight = 280.dp,
                        tabHeight = 20.dp,
                        tabBottomWidth = 33.dp,
                        tabTopWidth = 44.dp,
                        rectCornerRadius = 20.dp,
                        tabCornerRadius = 20.dp,
                    )
                )
        )
    }
}
