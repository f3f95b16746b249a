/*
 * Defines a Compose Shape outlining a narrow, centred upper block that stands on a full-width
 * lower bar, plus a canvas preview. TShape.createOutline derives the inset, the bar top and the
 * bar height from fixed fractions of the layout size. It converts its dp corner radius to pixels
 * and hands these values to createTShape, which traces the rounded contour and closes it. The
 * preview calls createTShape directly with its own fractions.
 */
package com.welnovik.mobile_ui.bnpl.home.annoncement.component.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.tooling.preview.Preview

/**
 * corner is the radius of every rounded corner in dp; the path draws each one as a quarter arc
 * inside a 2·corner square.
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
        // For a 336×185 px size this gives an inset of 114.24 on each side, leaving a 107.52-wide
        // upper block, with the bar top at 101.935 and a bar height of 83.065. layoutDirection is
        // never read, so Rtl does not mirror the outline.
        val topSquareOffset = size.width * 0.34f
        val bottomRectTopOffset = size.height * 0.551f
        // This value is passed as topRectHeight. createTShape only adds it to the bar top, so the
        // bottom edge lands exactly at size.height.
        val bottomRectHeight = size.height - bottomRectTopOffset
        val cornerRadiusBase = with(density) { corner.toPx() }

        // createTShape only traces forward edges while topSquareOffset, bottomRectTopOffset,
        // bottomRectHeight and the block width size.width−2·topSquareOffset are each at least
        // 2·corner px. For example, 12 dp at density 3 is 36 px, so each must be at least 72 px.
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

// Builds a T outline: a narrower top part (inset by topRectDistanceFromEdges) standing on a
// full-width bottom part that starts at bottomRectDistanceFromTop, with rounded corners.
internal fun createTShape(
    bottomRectWidth: Float,
    bottomRectDistanceFromTop: Float,
    topRectDistanceFromEdges: Float,
    topRectHeight: Float,
    corner: Float
): Path {
    // The contour runs anticlockwise on screen from the bottom edge, rounding these corners in
    // turn: bottom-right, bar top-right, inner right, block top-right, block top-left, inner left,
    // bar top-left and bottom-left.
    return Path().apply {
        reset()
        // The start point is 2·corner in from the left on the bottom edge. close() later fills the
        // short gap back from x = corner, where the bottom-left arc ends.
        moveTo((2 * corner), topRectHeight + bottomRectDistanceFromTop)
        lineTo(bottomRectWidth - (2 * corner), topRectHeight + bottomRectDistanceFromTop)
        // With forceMoveTo=false, arcTo joins the current point to the arc's start with a straight
        // line. Each lineTo that stops 2·corner short of an edge still meets the arc start, which
        // lies corner from that edge.
        arcTo(
            rect = Rect(
                bottomRectWidth - 2 * corner,
                topRectHeight + bottomRectDistanceFromTop - 2 * corner,
                bottomRectWidth,
                topRectHeight + bottomRectDistanceFromTop
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo(bottomRectWidth, (2 * corner) + bottomRectDistanceFromTop)
        arcTo(
            rect = Rect(
                bottomRectWidth - 2 * corner,
                bottomRectDistanceFromTop,
                bottomRectWidth,
                (2 * corner) + bottomRectDistanceFromTop
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        // This corner and the inner left one sweep +90°, bending the outline inward where the
        // upper block meets the bar. All other corners sweep −90°.
        lineTo(bottomRectWidth - topRectDistanceFromEdges + (2 * corner), bottomRectDistanceFromTop)
        arcTo(
            rect = Rect(
                bottomRectWidth - topRectDistanceFromEdges,
                bottomRectDistanceFromTop - 2 * corner,
                bottomRectWidth - topRectDistanceFromEdges + (2 * corner),
                bottomRectDistanceFromTop
            ),
            startAngleDegrees = 90f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // The block's right edge sits at bottomRectWidth − topRectDistanceFromEdges, mirroring its
        // left edge at topRectDistanceFromEdges, so the block is centred.
        lineTo(bottomRectWidth - topRectDistanceFromEdges, (2 * corner))
        arcTo(
            rect = Rect(
                bottomRectWidth - topRectDistanceFromEdges - 2 * corner,
                0f,
                bottomRectWidth - topRectDistanceFromEdges,
                (2 * corner)
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo((2 * corner) + topRectDistanceFromEdges, 0f)
        arcTo(
            rect = Rect(
                topRectDistanceFromEdges,
                0f,
                (2 * corner) + topRectDistanceFromEdges,
                (2 * corner)
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )
        lineTo(topRectDistanceFromEdges, bottomRectDistanceFromTop - 2 * corner)
        arcTo(
            rect = Rect(
                topRectDistanceFromEdges - 2 * corner,
                bottomRectDistanceFromTop - 2 * corner,
                topRectDistanceFromEdges,
                bottomRectDistanceFromTop
            ),
            startAngleDegrees = 0f,
            sweepAngleDegrees = 90f,
            forceMoveTo = false
        )
        // The bar top on the left runs out to the left side, mirroring the right-hand bar top.
        lineTo((2 * corner), bottomRectDistanceFromTop)
        arcTo(
            rect = Rect(
                0f,
                bottomRectDistanceFromTop,
                (2 * corner),
                (2 * corner) + bottomRectDistanceFromTop
            ),
            startAngleDegrees = -90f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )

        lineTo(0f, topRectHeight + bottomRectDistanceFromTop - 2 * corner)

        arcTo(
            rect = Rect(
                0f,
                topRectHeight + bottomRectDistanceFromTop - 2 * corner,
                (2 * corner),
                topRectHeight + bottomRectDistanceFromTop
            ),
            startAngleDegrees = 180f,
            sweepAngleDegrees = -90f,
            forceMoveTo = false
        )

        // Closing joins (corner, bottom), where the final arc ends, to the start at (2·corner,
        // bottom), which completes the bottom edge.
        close()
    }
}

/**
 * Fills the path gray on a 200 dp canvas. The bar top is at a third of the height and the centred
 * block is half the width. topRectHeight + height/3 equals the full height, so the bottom edge is
 * at the canvas bottom. corner here is 8 raw pixels, not dp.
 */
@Preview
@Composable
private fun PreviewTShape() {
    Surface {
        Canvas(modifier = Modifier.size(200.dp)) {
            drawPath(
                path = createTShape(
                    bottomRectWidth = size.width,
                    bottomRectDistanceFromTop = size.height / 3,
                    topRectDistanceFromEdges = size.width / 4,
                    topRectHeight = size.height * 2 / 3,
                    corner = 8f
                ),
                color = Color.Gray
            )
        }
    }
}
