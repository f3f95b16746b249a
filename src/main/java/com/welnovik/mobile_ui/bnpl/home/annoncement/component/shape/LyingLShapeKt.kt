/*
 * Builds the rounded lying-L path that LyingLShape wraps, plus a preview of it. createLyingLShape
 * starts just below the top-left corner and walks anticlockwise on screen: down the left edge,
 * along the bottom, up the right edge, left along the bar top, up the leg's inner edge and back
 * along the top. It rounds each of the six corners with a quarter arc of radius cornerRadiusPx.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The edges only run forward when leg1Width, leg2TopOffset, totalHeight−leg2TopOffset and
 * totalWidth−leg1Width are each at least 2·cornerRadiusPx. Otherwise a lineTo backtracks past its
 * neighbouring arc.
 */
internal fun createLyingLShape(
    leg1Width: Float,
    totalWidth: Float,
    totalHeight: Float,
    leg2TopOffset: Float,
    cornerRadiusPx: Float
): Path {
    val path = Path()
    // r2 is the side of the square that bounds each quarter arc, so each arc's radius is
    // cornerRadiusPx.
    val r2 = 2 * cornerRadiusPx

    path.reset()

    path.moveTo(0f, cornerRadiusPx)

    // arcTo with forceMoveTo=false first draws a straight line to the arc's start. Stopping at
    // totalHeight−r2 therefore still joins up: the edge runs on to totalHeight−cornerRadiusPx,
    // where the arc from 180° to 90° begins.
    path.lineTo(0f, totalHeight - r2)
    path.arcTo(
        rect = Rect(0f, totalHeight - r2, r2, totalHeight),
        startAngleDegrees = 180f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    path.lineTo(totalWidth - cornerRadiusPx, totalHeight)
    path.arcTo(
        rect = Rect(
            totalWidth - r2,
            totalHeight - r2,
            totalWidth,
            totalHeight
        ),
        startAngleDegrees = 90f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    path.lineTo(totalWidth, leg2TopOffset + r2)
    path.arcTo(
        rect = Rect(
            totalWidth - r2,
            leg2TopOffset,
            totalWidth,
            leg2TopOffset + r2
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // This is the concave inner corner and the only arc with a positive sweep. It turns from the
    // bar top at (leg1Width+r, leg2TopOffset) up onto the leg's inner edge at (leg1Width,
    // leg2TopOffset−r), with its rect sitting above the bar.
    path.lineTo(r2 + leg1Width, leg2TopOffset)
    path.arcTo(
        rect = Rect(
            leg1Width,
            leg2TopOffset - r2,
            leg1Width + r2,
            leg2TopOffset
        ),
        startAngleDegrees = 90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // The leg's inner edge rises to its top-right corner, which is rounded convexly back toward
    // the left.
    path.lineTo(leg1Width, r2)
    path.arcTo(
        rect = Rect(
            leg1Width - r2,
            0f,
            leg1Width,
            r2
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    // The final arc ends at (0, cornerRadiusPx), the point passed to moveTo, so the contour
    // finishes where it began.
    path.lineTo(r2, 0f)
    path.arcTo(
        rect = Rect(
            0f,
            0f,
            r2,
            r2
        ),
        startAngleDegrees = -90f,
        sweepAngleDegrees = -90f,
        forceMoveTo = false
    )

    return path
}

@Composable
private fun PreviewLShape() {
    Surface {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    Modifier
                        .width(336.dp)
                        .height(185.dp)
                        .border(1.dp, Color.Red, LyingLShape())
                )
                // rotationY = 180f mirrors the box horizontally at draw time. Because LyingLShape
                // ignores layoutDirection, the Rtl provider alone would not flip the L.
                Box(
                    Modifier
                        .width(336.dp)
                        .height(185.dp)
                        .graphicsLayer { rotationY = 180f }
                        .border(1.dp, Color.Red, LyingLShape())
                )

            }
        }
    }
}
