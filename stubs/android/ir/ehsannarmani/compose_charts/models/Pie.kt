// Stand-in for ComposeCharts (io.github.ehsannarmani:compose-charts), which the registry doesn't
// serve (only its metadata-only root); written from the app's calls: one slice of a PieChart.
package ir.ehsannarmani.compose_charts.models

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Pie(
    val label: String?,
    val data: Double,
    val color: Color,
    val selectedColor: Color,
    val selected: Boolean,
) {
    sealed class Style {
        /** The slices are drawn as a ring of this width. */
        data class Stroke(val width: Dp) : Style()
    }
}
