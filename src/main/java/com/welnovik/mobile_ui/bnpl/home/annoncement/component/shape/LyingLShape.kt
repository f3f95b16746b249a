/*
 * Supplies a Compose Shape whose outline is an L lying on its side: a left leg spanning the full
 * height and a bottom bar spanning the full width. The path itself comes from createLyingLShape.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class LyingLShape(
    private val cornerRadius: Dp = 12.dp
) :
    Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Fixed fractions of the size set the leg width and the bar top. For a 336×185 px size
        // these are 106.85 and 101.94. layoutDirection is never read.
        val leg1Width = size.width * 0.318f
        val leg2TopOffset = size.height * 0.551f
        // The dp radius becomes pixels here, so the default 12 dp is 36 px at density 3.
        val cornerRadiusPx = with(density) { cornerRadius.toPx() }
        val path = createLyingLShape(
            leg1Width = leg1Width,
            totalWidth = size.width,
            totalHeight = size.height,
            leg2TopOffset = leg2TopOffset,
            cornerRadiusPx = cornerRadiusPx,
        )
        return Outline.Generic(path)
    }
}
