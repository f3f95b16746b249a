/*
 * Builds the content row of the asset composition card: a pie chart, a 20dp gap, then
 * AssetCompositionCardInfo. The showUserAsset flag picks what the chart draws. When true, the
 * chart gets the caller's chartData and click callback. When false, it gets the fixed hidden
 * dataset. The info block always gets the flag, the user asset and chartData as passed, whichever
 * the chart draws.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.chart.pie.WelnovikPieChart
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.asset.model.UserAssetUiModel

@Composable
fun AssetCompositionCardContentInfo(
    showUserAsset: Boolean,
    userAsset: UserAssetUiModel,
    chartData: PieChartData?,
    onSetAssetVisibility: () -> Unit,
    modifier: Modifier = Modifier,
    onPieItemClick: (PieChartItem) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When showUserAsset is false, the chart always draws PieChartData.HIDE with a no-op click
        // handler, and chartData is not used for the chart.
        if (!showUserAsset)
            WelnovikPieChart(
                data = PieChartData.HIDE,
                onPieItemClick = {},
            )
        else
            chartData?.let {
                // With showUserAsset true but chartData null, no chart is drawn, so the spacer
                // becomes the row's first child.
                WelnovikPieChart(
                    data = it,
                    onPieItemClick = onPieItemClick,
                )
            }


        Spacer(Modifier.size(20.dp))

        // The info block gets chartData unchanged even when the chart shows the hidden dataset.
        AssetCompositionCardInfo(
            showUserAsset = showUserAsset,
            chartData = chartData,
            userAsset = userAsset,
            onSetAssetVisibility = onSetAssetVisibility
        )
    }
}

@Composable
@Preview(showBackground = true, widthDp = 341)
fun AssetCompositionCardContentInfoPrev() {
    PreviewWrapper {
        // With showUserAsset false, the chart draws PieChartData.HIDE, and PieChartData.EMPTY
        // reaches only the info block.
        AssetCompositionCardContentInfo(
            showUserAsset = false,
            chartData = PieChartData.EMPTY,
            userAsset = UserAssetUiModel.PREVIEW,
            onSetAssetVisibility = {},
            onPieItemClick = {}
        )
    }
}
