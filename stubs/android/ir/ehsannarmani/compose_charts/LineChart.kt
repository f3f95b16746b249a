// Stand-in for ComposeCharts (io.github.ehsannarmani:compose-charts), which the registry doesn't
// serve (only its metadata-only root); written from the app's calls. The lines, axes, labels,
// zero line and press popup are drawn on one Canvas; the values run from the lowest to the
// highest of all lines, bottom to top, and each line's points are spread over the whole width.
package ir.ehsannarmani.compose_charts

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import ir.ehsannarmani.compose_charts.models.AnimationMode
import ir.ehsannarmani.compose_charts.models.DividerProperties
import ir.ehsannarmani.compose_charts.models.DrawStyle
import ir.ehsannarmani.compose_charts.models.GridProperties
import ir.ehsannarmani.compose_charts.models.HorizontalIndicatorProperties
import ir.ehsannarmani.compose_charts.models.LabelHelperProperties
import ir.ehsannarmani.compose_charts.models.LabelProperties
import ir.ehsannarmani.compose_charts.models.Line
import ir.ehsannarmani.compose_charts.models.PopupProperties
import ir.ehsannarmani.compose_charts.models.ZeroLineProperties

import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private val axisColor = Color(0xFFBDBDBD)

@Composable
fun LineChart(
    modifier: Modifier = Modifier,
    data: List<Line>,
    labelHelperProperties: LabelHelperProperties,
    dividerProperties: DividerProperties,
    indicatorProperties: HorizontalIndicatorProperties,
    gridProperties: GridProperties,
    labelProperties: LabelProperties,
    popupProperties: PopupProperties,
    animationMode: AnimationMode,
    zeroLineProperties: ZeroLineProperties,
) {
    val textMeasurer = rememberTextMeasurer()
    // Per line: how much of the stroke is drawn (0..1) and the fill's alpha.
    val strokes = remember(data) { data.map { Animatable(0f) } }
    val fills = remember(data) { data.map { Animatable(0f) } }
    LaunchedEffect(data) {
        data.forEachIndexed { index, line ->
            val startDelay = (animationMode as AnimationMode.Together).delayBuilder(index)
            launch {
                delay(startDelay)
                strokes[index].animateTo(1f, line.strokeAnimationSpec)
            }
            launch {
                delay(startDelay + line.gradientAnimationDelay)
                fills[index].animateTo(1f, tween(500))
            }
        }
    }
    var pressedX by remember { mutableStateOf<Float?>(null) }

    Column(modifier = modifier) {
        if (labelHelperProperties.enabled) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                data.forEach { line ->
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        Box(
                            modifier = Modifier
                                .size(10.dp)
                                .background(line.color, CircleShape),
                        )
                        Text(text = line.label, style = labelHelperProperties.textStyle)
                    }
                }
            }
        }
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .pointerInput(popupProperties.enabled) {
                    if (!popupProperties.enabled) return@pointerInput
                    awaitEachGesture {
                        pressedX = awaitFirstDown().position.x
                        do {
                            val event = awaitPointerEvent()
                            event.changes.firstOrNull()?.let { pressedX = it.position.x }
                        } while (event.changes.any { it.pressed })
                        pressedX = null
                    }
                },
        ) {
            val values = data.flatMap { it.values }
            if (values.isEmpty()) return@Canvas
            val min = values.min()
            val max = values.max()
            val range = if (max > min) max - min else 1.0

            val indicators = if (indicatorProperties.enabled && indicatorProperties.count > 0) {
                List(indicatorProperties.count) { i ->
                    val value = if (indicatorProperties.count == 1) max else max - i * (max - min) / (indicatorProperties.count - 1)
                    value to textMeasurer.measure(indicatorProperties.contentBuilder(value), indicatorProperties.textStyle)
                }
            } else {
                emptyList()
            }
            val bottomLabels = if (labelProperties.enabled) {
                labelProperties.labels.map { textMeasurer.measure(it, labelProperties.textStyle) }
            } else {
                emptyList()
            }
            val halfText = (indicators.maxOfOrNull { it.second.size.height } ?: 0) / 2f
            val left = (indicators.maxOfOrNull { it.second.size.width } ?: 0) +
                (if (indicators.isEmpty()) 0f else indicatorProperties.padding.toPx())
            val top = halfText
            val bottom = size.height - (bottomLabels.maxOfOrNull { it.size.height + 4.dp.toPx() } ?: 0f)
                .coerceAtLeast(halfText)
            val width = size.width - left
            val height = bottom - top
            fun yOf(value: Double) = (bottom - (value - min) / range * height).toFloat()
            fun xOf(index: Int, count: Int) = if (count > 1) left + index * width / (count - 1) else left + width / 2

            indicators.forEach { (value, layout) ->
                drawText(layout, topLeft = Offset(left - indicatorProperties.padding.toPx() - layout.size.width, yOf(value) - layout.size.height / 2f))
                if (gridProperties.enabled) drawLine(axisColor, Offset(left, yOf(value)), Offset(size.width, yOf(value)), 0.5.dp.toPx())
            }
            bottomLabels.forEachIndexed { i, layout ->
                val x = xOf(i, bottomLabels.size) - layout.size.width / 2f
                drawText(layout, topLeft = Offset(x.coerceIn(0f, (size.width - layout.size.width).coerceAtLeast(0f)), bottom + 4.dp.toPx()))
            }
            if (dividerProperties.enabled) {
                drawLine(axisColor, Offset(left, top), Offset(left, bottom), 1.dp.toPx())
                drawLine(axisColor, Offset(left, bottom), Offset(size.width, bottom), 1.dp.toPx())
            }
            if (zeroLineProperties.enabled && min <= 0.0 && max >= 0.0) {
                drawLine(zeroLineProperties.color, Offset(left, yOf(0.0)), Offset(size.width, yOf(0.0)), zeroLineProperties.thickness.toPx())
            }

            data.forEachIndexed { index, line ->
                if (line.values.isEmpty()) return@forEachIndexed
                val points = line.values.mapIndexed { i, value -> Offset(xOf(i, line.values.size), yOf(value)) }
                val path = Path().apply {
                    moveTo(points.first().x, points.first().y)
                    points.drop(1).forEach { lineTo(it.x, it.y) }
                }
                clipRect(right = left + width * strokes[index].value) {
                    line.firstGradientFillColor?.let { first ->
                        val fill = Path().apply {
                            addPath(path)
                            lineTo(points.last().x, bottom)
                            lineTo(points.first().x, bottom)
                            close()
                        }
                        drawPath(
                            fill,
                            Brush.verticalGradient(listOf(first, line.secondGradientFillColor ?: Color.Transparent), top, bottom),
                            alpha = fills[index].value,
                        )
                    }
                    drawPath(path, line.color, style = Stroke(width = (line.drawStyle as DrawStyle.Stroke).width.toPx()))
                }
            }

            val x = pressedX ?: return@Canvas
            data.filter { it.values.isNotEmpty() }.forEach { line ->
                val i = ((x - left) / width * (line.values.size - 1)).roundToInt().coerceIn(0, line.values.size - 1)
                val point = Offset(xOf(i, line.values.size), yOf(line.values[i]))
                drawLine(axisColor, Offset(point.x, top), Offset(point.x, bottom), 1.dp.toPx())
                drawCircle(line.color, 4.dp.toPx(), point)
                val layout = textMeasurer.measure(popupProperties.contentBuilder(line.values[i]), popupProperties.textStyle)
                val pad = 6.dp.toPx()
                val boxSize = Size(layout.size.width + 2 * pad, layout.size.height + 2 * pad)
                val boxTopLeft = Offset(
                    (point.x - boxSize.width / 2).coerceIn(0f, (size.width - boxSize.width).coerceAtLeast(0f)),
                    (point.y - boxSize.height - 8.dp.toPx()).coerceAtLeast(0f),
                )
                drawRoundRect(popupProperties.containerColor, boxTopLeft, boxSize, CornerRadius(pad))
                drawText(layout, topLeft = boxTopLeft + Offset(pad, pad))
            }
        }
    }
}
