/*
 * Holds the data for one pie-chart slice, with its selection state and a selected colour that
 * defaults to the normal colour.
 */
package com.welnovik.designSystem.chart.pie

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.welnovik.designSystem.ui.theme.gray_6

/**
 * One slice of WelnovikPieChart: data is its share (a percentage), value the amount behind it.
 */
@Immutable
data class PieChartItem(
    val label: String? = null,
    val data: Double,
    val value: Long = 0L,
    val color: Color,
    val selectedColor: Color = color,
    val selected: Boolean = false,
) {
    /**
     * HIDE is one shared instance; as a data class it equals any item built with the same fields.
     */
    companion object {
        /**
         * A single full gray slice, drawn in place of hidden or missing data.
         */
        val HIDE = PieChartItem(data = 100.0, color = gray_6)
    }
}
