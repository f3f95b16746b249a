// Stand-in for ComposeCharts (io.github.ehsannarmani:compose-charts), which the registry doesn't
// serve (only its metadata-only root); written from the app's calls. The slices are drawn
// clockwise from the top as a ring, each over its share of the data's total less spaceDegree; a
// selected slice grows to selectedScale, takes its selectedColor and draws selectedPaddingDegree
// away from its neighbours on each side. A tap on a slice hands that slice to onPieClick.
package ir.ehsannarmani.compose_charts

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.pointerInput

import ir.ehsannarmani.compose_charts.models.Pie

import kotlin.math.atan2
import kotlin.math.hypot

@Composable
fun PieChart(
    modifier: Modifier = Modifier,
    data: List<Pie>,
    spaceDegree: Float,
    onPieClick: (Pie) -> Unit,
    selectedScale: Float,
    scaleAnimEnterSpec: AnimationSpec<Float>,
    colorAnimEnterSpec: AnimationSpec<Color>,
    colorAnimExitSpec: AnimationSpec<Color>,
    scaleAnimExitSpec: AnimationSpec<Float>,
    spaceDegreeAnimExitSpec: AnimationSpec<Float>,
    style: Pie.Style,
    selectedPaddingDegree: Float,
) {
    val total = data.sumOf { it.data }
    // Start and sweep angle of each slice, before spacing.
    val angles = data.runningFold(0f) { start, pie -> start + if (total > 0) (pie.data / total * 360).toFloat() else 360f / data.size }
        .zipWithNext { start, end -> start to end - start }
    val scales = data.mapIndexed { index, pie ->
        key(index) {
            animateFloatAsState(if (pie.selected) selectedScale else 1f, if (pie.selected) scaleAnimEnterSpec else scaleAnimExitSpec).value
        }
    }
    val colors = data.mapIndexed { index, pie ->
        key(index) {
            animateColorAsState(if (pie.selected) pie.selectedColor else pie.color, if (pie.selected) colorAnimEnterSpec else colorAnimExitSpec).value
        }
    }
    val paddings = data.mapIndexed { index, pie ->
        key(index) {
            animateFloatAsState(if (pie.selected) selectedPaddingDegree else 0f, if (pie.selected) scaleAnimEnterSpec else spaceDegreeAnimExitSpec).value
        }
    }
    val strokeWidth = (style as Pie.Style.Stroke).width

    Canvas(
        modifier = modifier.pointerInput(data) {
            detectTapGestures { tap ->
                val center = Offset(size.width / 2f, size.height / 2f)
                val outer = minOf(size.width, size.height) / 2f
                if (hypot(tap.x - center.x, tap.y - center.y) !in (outer - strokeWidth.toPx())..outer) return@detectTapGestures
                // Clockwise from the top, in 0..360.
                val angle = (Math.toDegrees(atan2(tap.y - center.y, tap.x - center.x).toDouble()).toFloat() + 450f) % 360f
                angles.indexOfFirst { (start, sweep) -> angle >= start && angle < start + sweep }
                    .takeIf { it >= 0 }
                    ?.let { onPieClick(data[it]) }
            }
        },
    ) {
        val width = strokeWidth.toPx()
        val diameter = minOf(size.width, size.height) - width
        val topLeft = Offset((size.width - diameter) / 2f, (size.height - diameter) / 2f)
        angles.forEachIndexed { index, (start, sweep) ->
            val gap = spaceDegree / 2 + paddings[index]
            scale(scales[index]) {
                drawArc(
                    color = colors[index],
                    startAngle = start - 90f + gap,
                    sweepAngle = (sweep - 2 * gap).coerceAtLeast(0f),
                    useCenter = false,
                    topLeft = topLeft,
                    size = Size(diameter, diameter),
                    style = Stroke(width),
                )
            }
        }
    }
}
