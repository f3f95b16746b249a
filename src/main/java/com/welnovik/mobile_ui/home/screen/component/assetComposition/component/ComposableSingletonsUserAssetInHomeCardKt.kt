/*
 * Holds one preview lambda for the home asset card. It wraps the card in a white-background Box so
 * the card draws on a fixed surface. UserAssetInHomeCardPrev passes this lambda to PreviewWrapper.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.welnovik.designSystem.model.PieChartData
import com.welnovik.domain.repository.asset.model.UserAssetUiModel

object ComposableSingletonsUserAssetInHomeCardKt {

    // Preview content for UserAssetInHomeCardPrev
    val previewContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier.Companion
                .background(Color.White)
        ) {
            // Asset values stay hidden and every callback is a no-op, so taps in the preview
            // change nothing.
            UserAssetInHomeCard(
                showUserAsset = false,
                userAsset = UserAssetUiModel.PREVIEW,
                chartData = PieChartData.EMPTY,
                onSetAssetVisibility = {},
                onNavigateToAssetTab = {},
                onPieItemClick = {}
            )
        }
    }
}
