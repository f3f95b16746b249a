/*
 * Feeds a list of home banner models to the shared BannerView, using each model's media as its
 * image.
 */
package com.welnovik.mobile_ui.home.screen.component.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.welnovik.mobile_ui.common.component.BannerView
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds no state: the list and the click callback come from the caller, and the modifier is passed
 * straight on to BannerView.
 */
@Composable
fun BannerListCard(
    info: ImmutableList<BannerListInfoUiModel>,
    onBannerItemClick: (BannerListInfoUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One page per banner, each showing its media and handing the clicked banner back.
    BannerView(
        bannerList = info,
        imageUlr = { it.media },
        onClick = onBannerItemClick,
        modifier = modifier,
    )
}
