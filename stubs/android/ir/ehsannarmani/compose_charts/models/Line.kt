// Stand-in for ComposeCharts (io.github.ehsannarmani:compose-charts), which the registry doesn't
// serve (only its metadata-only root); written from the app's calls: one line of a LineChart.
package ir.ehsannarmani.compose_charts.models

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * [firstGradientFillColor] (top) to [secondGradientFillColor] (bottom) fills the area under the
 * line; no fill when the first is null. The stroke is drawn in along [strokeAnimationSpec], the
 * fill fades in [gradientAnimationDelay] ms after the stroke starts.
 */
data class Line(
    val label: String,
    val values: List<Double>,
    val color: Brush,
    val firstGradientFillColor: Color?,
    val secondGradientFillColor: Color?,
    val drawStyle: DrawStyle,
    val strokeAnimationSpec: AnimationSpec<Float>,
    val gradientAnimationDelay: Long,
)

sealed class DrawStyle {
    data class Stroke(val width: Dp) : DrawStyle()
}
