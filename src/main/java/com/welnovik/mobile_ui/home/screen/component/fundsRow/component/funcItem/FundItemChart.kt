/*
 * Draws one fund's line data as a bare chart. The single LineChartData is wrapped in a one-element
 * persistent list because WelnovikLineChart takes a list of series. The line is drawn 1 dp thick
 * inside a Box.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.component.funcItem

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.line.WelnovikLineChart
import com.welnovik.designSystem.chart.line.LineChartData

import kotlinx.collections.immutable.persistentListOf

@Composable
fun FundItemChart(chartData: LineChartData, modifier: Modifier) {
    // Top-start alignment keeps the chart in the upper-left corner whenever it is smaller than the
    // Box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Bare sparkline: every optional chart decoration is turned off
        WelnovikLineChart(
            data = persistentListOf(chartData),
            modifier = modifier,
            thickness = 1.dp,
            hasAxis = false,
            hasHorizontalLabels = false,
            hasVerticalLabels = false,
            hasLegend = false,
            hasPopup = false
        )
    }
}
