package com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * layoutDirection is ignored, so the outline is the same in RTL.
 */
class TShape(
    private val corner: Dp = 12.dp
) :
    Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val topSquareOffset = size.width * 0.34f
        val bottomRectTopOffset = size.height * 0.551f
        // stemWidth receives this height, not a width. A 336 by 185 box passes an x offset of
        // 114.2, a stem height of 101.9 and a stem width of 83.1.
        val bottomRectHeight = size.height - bottomRectTopOffset
        val cornerRadiusBase = with(density) { corner.toPx() }

        val basePath = createTShape(
            bottomRectWidth = size.width,
            bottomRectDistanceFromTop = bottomRectTopOffset,
            topRectDistanceFromEdges = topSquareOffset,
            topRectHeight = bottomRectHeight,
            corner = cornerRadiusBase
        )
        return Outline.Generic(basePath)
    }
}
