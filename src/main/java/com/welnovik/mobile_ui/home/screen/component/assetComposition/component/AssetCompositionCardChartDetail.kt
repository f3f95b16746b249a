/*
 * Lays out one ChartDetailItem per entry of the pie chart data in a full-width FlowRow, so entries
 * wrap onto new lines when the row runs out of space; a null chartData draws nothing.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.model.PieChartData

@Composable
fun AssetCompositionCardChartDetail(
    chartData: PieChartData?
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        chartData?.data?.mapIndexed { index, model ->

            ChartDetailItem(model)

            // Spacers go only between items, never after the last one: with 3 entries lastIndex is
            // 2, so spacers follow indexes 0 and 1 only.
            if (index < chartData.data.lastIndex)
                Spacer(Modifier.size(8.dp))
        }
    }
}
