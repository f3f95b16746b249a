package com.welnovik.mobile_ui.common.asset

import androidx.compose.runtime.Composable
import com.welnovik.designSystem.chart.pie.WelnovikPieChart
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData

/**
 * Thin wrapper over WelnovikPieChart; the click callback is passed through unchanged.
 */
@Composable
fun AssetCompositionCardChart(
    chartData: PieChartData,
    onPieItemClick: (PieChartItem) -> Unit
) {
    WelnovikPieChart(
        chartData,
        onPieItemClick = onPieItemClick
    )
}
