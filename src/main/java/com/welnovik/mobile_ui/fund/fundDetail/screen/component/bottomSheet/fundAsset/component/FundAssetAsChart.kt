/*
 * Draws a fund's asset breakdown as a pie chart centred in a full-width row and hands taps on
 * chart slices to the caller's callback, with a preview that renders it with no data.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.bottomSheet.fundAsset.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.pie.WelnovikPieChart
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import kotlinx.collections.immutable.persistentListOf

@Composable
fun FundAssetAsChart(
    chartData: PieChartData,
    onPieChartItemClick: (PieChartItem) -> Unit,
) {
    // Filling the width lets Arrangement.Center centre the chart horizontally, and the 20dp
    // vertical padding spaces it from the content around it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The chart has a fixed 180dp size and 30dp stroke, and the click callback passes straight
        // through, so this composable keeps no selection state.
        WelnovikPieChart(
            data = chartData,
            size = 180.dp,
            strokeWidth = 30.dp,
            onPieItemClick = onPieChartItemClick,
        )
    }
}

@Preview(showBackground = false)
@Composable
fun FundAssetAsChartPrev() {
    PreviewWrapper {
        // The preview passes an empty persistent list, so it shows the chart with no slices.
        FundAssetAsChart(
            PieChartData(
                data = persistentListOf()
            ),
            onPieChartItemClick = {}
        )
    }
}
