/*
 * Shows a home-screen card with an intro video above a full-width start-investment button. The
 * video's link and cover both come from the item's hasNotAsset info. Starting playback hands that
 * same link back to the caller through onVideoPlay, and the button only forwards clicks to
 * onNavigateToInvestTab.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.video.WelnovikVideoPlayer
import com.welnovik.domain.repository.home.model.HomeItemCompositionTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel

@Composable
fun StartInvestmentInHomeCard(
    item: HomeItemDtoInfoUiModel,
    onVideoPlay: (String) -> Unit,
    onNavigateToInvestTab: () -> Unit,
) {
    // Precondition: callers must pass a HomeItemCompositionTypeUiModel, because this unchecked
    // cast throws ClassCastException for any other subtype.
    val hasNoAssetVideo =
        (item as HomeItemCompositionTypeUiModel).info.hasNotAsset
    WelnovikVideoPlayer(
        videoUrl =hasNoAssetVideo.link,
        coverUrl = hasNoAssetVideo.cover,
        onPlay =  { onVideoPlay(hasNoAssetVideo.link) },
    )
    Spacer(modifier = Modifier.size(16.dp))
    WelnovikButton(
        modifier = Modifier.fillMaxWidth(),
        text =stringResource(R.string.start_investment),
        onClick =  onNavigateToInvestTab,
    )
}
