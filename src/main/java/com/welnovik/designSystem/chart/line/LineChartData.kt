/*
 * Holds one series for the line chart: its x and y values, a y-axis offset, bottom-axis labels, a
 * line color and legend text.
 */
package com.welnovik.designSystem.chart.line

import androidx.compose.ui.graphics.Color

import com.welnovik.designSystem.ui.theme.turquoise

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class LineChartData(
    val x: ImmutableList<Long>,
    val y: ImmutableList<Double>,
    val minOfY: Double = 0.0,
    val bottomAxisLabels: ImmutableList<String> = persistentListOf(),
    val color: Color = turquoise,
    val legendText: String = "",
)
