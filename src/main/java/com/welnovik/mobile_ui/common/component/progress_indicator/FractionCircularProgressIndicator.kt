/*
 * Draws a circular progress badge: a shadowed, filled circle holding a gray ring track, a
 * turquoise arc whose sweep shows completedCount out of totalCount, and a centered
 * "completed/total" label. The arc's sweep animates toward its new value whenever the counts
 * change. HollowCircle and Arc are Canvas helpers stacked in one Box and drawn in declaration
 * order, so the arc sits above the track and the text sits above both.
 */
package com.welnovik.mobile_ui.common.component.progress_indicator

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welnovik.designSystem.ui.theme.Gray
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.designSystem.ui.theme.Turquoise1
import com.welnovik.designSystem.ui.theme.numberFont

@Composable
fun FractionCircularProgressIndicator(
    totalCount: Int,
    completedCount: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    shadowElevation: Dp = 12.dp
) {
    // The caller's modifier sets the size, and both canvases fill it. Shadow and background both
    // use CircleShape, so the badge is round.
    Box(
        modifier = modifier
            .shadow(shadowElevation, CircleShape)
            .background(backgroundColor, CircleShape)
    ) {
        // For example, 3 of 4 gives 0.75, and 360 × 0.75 = 270 degrees. A total of zero or less
        // takes the first branch instead of dividing.
        val fraction = if (totalCount <= 0) 360f else completedCount.toFloat() / totalCount
        // On first composition the value starts at its target with no animation. After that, it
        // animates from the current value each time the target changes.
        val targetSweep by animateFloatAsState(targetValue = 360f * fraction)

        HollowCircle(
            radius = 24.dp,
            strokeWidth = 7.2.dp,
            color = Gray_7,
            modifier = Modifier.fillMaxSize()
        )
        // drawArc measures angles clockwise from the 3 o'clock direction, so -90 starts the arc at
        // the top and it grows clockwise.
        Arc(
            startAngle = -90f,
            sweepAngle = targetSweep,
            strokeWidth = 4.dp,
            color = Turquoise1,
            modifier = Modifier.fillMaxSize()
        )

        Text(
            text = "$completedCount/$totalCount",
            modifier = Modifier.align(Alignment.Center),
            style =
                MaterialTheme.typography.labelMedium.copy(
                    color = Gray,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = numberFont,
                    lineHeight = 22.sp
                )
        )
    }
}

@Composable
fun HollowCircle(
    radius: Dp,
    strokeWidth: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        // The circle is centered on the canvas by default. The stroke straddles the 24dp radius,
        // so the ring spans 20.4dp to 27.6dp.
        drawCircle(
            color = color,
            radius = radius.toPx(),
            style = Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}

@Composable
fun Arc(
    startAngle: Float,
    sweepAngle: Float,
    strokeWidth: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier) {
        // With no topLeft or size given, the arc's bounds are the whole canvas, so its radius
        // follows the Box size. useCenter = false draws only the curve, with no lines to the
        // center.
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(
                width = strokeWidth.toPx(),
                cap = StrokeCap.Round
            )
        )
    }
}
