// Stand-in for ComposeCharts (io.github.ehsannarmani:compose-charts), which the registry doesn't
// serve (only its metadata-only root); written from the app's calls: the settings of a LineChart.
package ir.ehsannarmani.compose_charts.models

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** The legend above the chart: each line's colour and label. */
data class LabelHelperProperties(
    val enabled: Boolean = true,
    val textStyle: TextStyle = TextStyle.Default,
)

/** The x and y axes. */
data class DividerProperties(
    val enabled: Boolean = true,
)

/** Horizontal lines at the indicator values. */
data class GridProperties(
    val enabled: Boolean = true,
)

/** The value labels beside the chart: [count] evenly spaced values from the highest to the lowest. */
data class HorizontalIndicatorProperties(
    val enabled: Boolean,
    val textStyle: TextStyle,
    val count: Int,
    val position: IndicatorPosition.Horizontal,
    val padding: Dp,
    val contentBuilder: (Double) -> String,
)

sealed interface IndicatorPosition {
    /**
     * Only Start is here; the library's enum also has End.
     */
    enum class Horizontal : IndicatorPosition {
        Start,
    }
}

/** The labels under the chart, spread evenly from its left to its right edge. */
data class LabelProperties(
    val enabled: Boolean,
    val textStyle: TextStyle,
    val labels: List<String>,
)

/** The value shown over the point nearest the finger while the chart is pressed. */
data class PopupProperties(
    val enabled: Boolean,
    val textStyle: TextStyle,
    val containerColor: Color,
    val contentBuilder: (Double) -> String,
)

/**
 * Only Together is here; the library also has OneByOne, which animates the lines one after
 * another.
 */
sealed class AnimationMode {
    /** All lines animate at once, line i after [delayBuilder] (i) ms. */
    class Together(val delayBuilder: (Int) -> Long) : AnimationMode()
}

/** A horizontal line at value 0, when 0 lies within the values drawn. */
data class ZeroLineProperties(
    val enabled: Boolean,
    val color: Brush,
    val thickness: Dp,
)
