/*
 * Holds one preview lambda that draws the asset composition content with the preview user asset,
 * an empty pie chart, hidden asset values, no-op callbacks and a white background.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.asset.model.UserAssetUiModel

/**
 * The lambda is stored as an object property, so every read returns the same instance.
 */
object ComposableSingletonsAssetCompositionCardContentInfoKt {

    // Preview content for AssetCompositionCardContentInfo
    val previewContent: @Composable () -> Unit = {
        AssetCompositionCardContentInfo(showUserAsset = false,
            userAsset = UserAssetUiModel.PREVIEW,
            chartData = PieChartData.EMPTY,
            onSetAssetVisibility = {},
            modifier = Modifier.Companion
                .background(Color.White),
            onPieItemClick = {})
    }
}
