/*
 * Builds the home asset card from the composition content and a full-width button that calls
 * onNavigateToAssetTab. All state comes in as parameters and events go straight out through the
 * callbacks.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.chart.pie.PieChartItem
import com.welnovik.designSystem.model.PieChartData
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.domain.repository.asset.model.UserAssetUiModel

@Composable
fun UserAssetInHomeCard(
    showUserAsset: Boolean,
    userAsset: UserAssetUiModel,
    chartData: PieChartData,
    onSetAssetVisibility: () -> Unit,
    onNavigateToAssetTab: () -> Unit,
    onPieItemClick: (PieChartItem) -> Unit
) {
    // Both children are emitted with no container of their own, so the caller's layout decides how
    // they are arranged; the bottom padding keeps a 20.dp gap below the content.
    AssetCompositionCardContentInfo(
        showUserAsset = showUserAsset,
        userAsset = userAsset,
        chartData = chartData,
        onSetAssetVisibility = onSetAssetVisibility,
        onPieItemClick = onPieItemClick,
        modifier = Modifier.padding(bottom = 20.dp)
    )


    // The label is read from a string resource, so it follows the app's locale.
    WelnovikButton(
        text = stringResource(id = R.string.financial_management),
        onClick = onNavigateToAssetTab,
        icon = R.drawable.ic_pie_chart,
        contentColor = Color.White,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
fun UserAssetInHomeCardPrev() {
    // Shows the card with hidden values and an empty chart.
    PreviewWrapper(ComposableSingletonsUserAssetInHomeCardKt.previewContent)
}
