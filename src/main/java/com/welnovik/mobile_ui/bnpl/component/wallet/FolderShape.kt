/*
 * FolderShape is a Compose Shape that traces a folder outline. It converts each Dp parameter to
 * pixels with the layout density. When a width or height is left Unspecified, it uses the measured
 * size instead. createFolderPath then builds the path, which is returned as the outline.
 */
package com.welnovik.mobile_ui.bnpl.component.wallet

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class FolderShape(
    private val rectWidth: Dp = Dp.Unspecified,
    private val rectHeight: Dp = Dp.Unspecified,
    private val rectCornerRadius: Dp = 12.dp,
    private val tabHeight: Dp = 8.dp,
    private val tabBottomWidth: Dp = 33.dp,
    private val tabTopWidth: Dp = 44.dp,
    private val tabCornerRadius: Dp = 6.dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Running inside density lets toPx be called directly on each Dp value.
        return density.run {
            // Use provided dimensions or size from parameters
            val rectWidthPx = if (rectWidth != Dp.Unspecified) rectWidth.toPx() else size.width
            // Only Unspecified falls back to the size. At density 2, an explicit 280.dp height
            // gives 560 px whatever size is passed in.
            val rectHeightPx = if (rectHeight != Dp.Unspecified) rectHeight.toPx() else size.height
            val path = createFolderPath(
                rectWidth = rectWidthPx,
                rectHeight = rectHeightPx,
                rectRadius = rectCornerRadius.toPx(),
                tabHeight = tabHeight.toPx(),
                tabBottomWidth = tabBottomWidth.toPx(),
                tabTopWidth = tabTopWidth.toPx(),
                tabRadius = tabCornerRadius.toPx()
            )
            // Generic is used because the traced path is neither a plain rectangle nor a rounded
            // rectangle.
            Outline.Generic(path)
        }
    }
}
