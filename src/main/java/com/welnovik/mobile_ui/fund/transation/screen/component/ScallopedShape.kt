/*
 * Builds the outline as one generic Path: a rectangle from the top down to one radius above the
 * bottom, then separate arcs along the bottom band, with layoutDirection ignored.
 */
package com.welnovik.mobile_ui.fund.transation.screen.component

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class ScallopedShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        val radius = with(density) { 10.dp.toPx() }
        // The 20f gap is raw pixels, not dp: at density 2, radius is 20 px and each step is 60 px.
        val scallopWidth = radius * 2f + 20f

        path.apply {
            moveTo(0f, 0f)
            lineTo(0f, size.height - radius)


            lineTo(size.width, size.height - radius)
            lineTo(size.width, 0f)
            close()

            // Half-circle arcs repeated along the bottom edge
            var currentX = 0f
            // Width 100 at that density gives arcs starting at 0 and 60, and width 0 gives none.
            while (currentX < size.width) {
                // Each call adds an open subpath, the upper half of a circle centred at height
                // minus radius.
                addArc(
                    Rect(
                        left = currentX,
                        top = size.height - radius * 2f,
                        right = currentX + radius * 2f,
                        bottom = size.height
                    ),
                    180f,
                    180f
                )
                currentX += scallopWidth
            }

        }
        return Outline.Generic(path)
    }

}
