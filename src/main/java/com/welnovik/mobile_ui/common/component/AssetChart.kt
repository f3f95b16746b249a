/*
 * Draws a fixed 180 dp pie chart of the given data and passes slice taps back to the caller.
 */
package com.welnovik.mobile_ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.pie.WelnovikPieChart
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.helper.screenWidthDp
import com.welnovik.designSystem.model.PieChartData

@Composable
fun AssetChart(
    chartData: PieChartData,
    modifier: Modifier = Modifier,
    onPieItemClick: (PieChartItem) -> Unit,
) {
    // The stroke is 7.5% of the screen width, e.g. a 400 dp wide screen gives a 30 dp stroke,
    // while the chart size stays 180 dp.
    WelnovikPieChart(
        data = chartData,
        modifier = modifier,
        size = 180.dp,
        // Stroke width scales with the screen width
        strokeWidth = (screenWidthDp() * 0.075f).dp,
        onPieItemClick = onPieItemClick,
    )
}
