/*
 * Builds the PMA list screen body as a run of sections whose order and kind come from a config
 * list, followed by a bottom button. PmaListsContent walks that list and sends each entry, by its
 * runtime type, to a private section composable. Banner, feature and FAQ sections draw their
 * content from the entry itself. Video, plan and portfolio sections use the separately loaded
 * DataState arguments instead, and they share one pattern: Success renders content, Loading shows
 * LoadingItem and Error renders nothing. The plan list's expanded flag lives here so both the
 * plans section and the bottom button can change it.
 */
package com.welnovik.mobile_ui.pma.pmaList.screen.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.NetworkImage
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.turquoise1
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.general.model.PmaPlansBannerUiModel
import com.welnovik.domain.repository.general.model.PmaPlansFaqUiModel
import com.welnovik.domain.repository.general.model.PmaPlansSettingRootUiModel
import com.welnovik.domain.repository.general.model.PmaPlansUserPortfolioUiModel
import com.welnovik.domain.repository.general.model.PmaPlansVideoUiModel
import com.welnovik.domain.repository.general.model.PmasFeatureUiModel
import com.welnovik.domain.repository.general.model.PmasPlansUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.domain.repository.pma.model.UserPmaInfoItemUiModel
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.fund.changeBroker.screen.component.WelnovikMessageRow
import com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent.PmaListPmaPlans
import com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent.PmaListUserPmaAssets
import com.welnovik.mobile_ui.pma.pmaList.screen.component.subComponent.PmaListVideo

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * Section order follows pmaListItems exactly, and a duplicated entry renders its section twice.
 * Only scrollState is driven from here, so it should be the state attached to the scrolling
 * container around this content.
 */
@Composable
fun PmaListsContent(
    pmaListItems: ImmutableList<PmaPlansSettingRootUiModel>,
    pmaPlans: DataState<ImmutableList<PmaPlanItemUiModel>>,
    userPmaInfo: DataState<ImmutableList<UserPmaInfoItemUiModel>>,
    videos: DataState<ImmutableList<VideoUiModel>>,
    scrollState: ScrollState,
    onNavigateToPmaPlan: (String) -> Unit,
    onNavigateToPmaDetail: (String, String) -> Unit,
    onPlayVideo: (String) -> Unit,
) {
    // Needed because animateScrollTo is a suspend function and the button's onClick is not.
    val coroutineScope = rememberCoroutineScope()
    // Held with remember, not rememberSaveable, so it resets to collapsed when the composition is
    // recreated. It is shared by the plans section, which flips it, and the bottom button, which
    // only sets it to true.
    var isPmaListExpanded by remember { mutableStateOf(false) }

    // Entries of any unlisted type fall to else and draw nothing. Every video, plan or portfolio
    // entry shows the same shared DataState, because the entry object is not passed on.
    pmaListItems.forEach { config ->
        when (config) {
            is PmaPlansBannerUiModel -> PmaPlansBannerItem(config)
            is PmaPlansVideoUiModel -> PmaPlansVideoItem(
                videos = videos,
                onPlayVideo = onPlayVideo
            )

            is PmasPlansUiModel -> PmaPlansListItem(
                pmaPlans = pmaPlans,
                isPmaListExpanded = isPmaListExpanded,
                onTogglePmaListExpansion = { isPmaListExpanded = !isPmaListExpanded },
                onNavigateToPmaPlan = onNavigateToPmaPlan
            )

            is PmaPlansUserPortfolioUiModel -> PmaPlansUserPortfolioItem(
                userPmaInfo = userPmaInfo,
                onNavigateToPmaDetail = onNavigateToPmaDetail
            )

            is PmasFeatureUiModel -> PmaPlansFeaturesItem(config)
            is PmaPlansFaqUiModel -> PmaPlansFaqListItem(config)
            else -> Unit
        }
    }

    // Clicking sets the flag before starting the scroll, so the expanded list is already
    // recomposing while the animation runs. Repeated taps keep it expanded rather than toggling.
    WelnovikBottomButton(
        text = stringResource(R.string.view_pma_list),
        backgroundColor = Color.White,
        textColor = Color.White,
        onClick = {
            //Down Animation
            isPmaListExpanded = true
            coroutineScope.launch { scrollState.animateScrollTo(1200) }
        }
    )

}

/**
 * Shows the video section only once its data has loaded.
 */
@Composable
private fun PmaPlansVideoItem(
    videos: DataState<ImmutableList<VideoUiModel>>,
    onPlayVideo: (String) -> Unit,
) {
    // On Error the section takes no space at all, so later sections move up with no message shown.
    when (videos) {
        is DataState.Success -> {
            // Only the loaded list and the play callback go down; all layout of the videos happens
            // in PmaListVideo.
            PmaListVideo(
                videos = videos.data,
                onPlayVideo = onPlayVideo
            )
        }

        is DataState.Loading -> LoadingItem()
        is DataState.Error -> Unit
    }
}

/**
 * Draws the banner image from the config entry, with no loading state of its own.
 */
@Composable
private fun PmaPlansBannerItem(banner: PmaPlansBannerUiModel) {
    // A hidden banner emits nothing, so no empty space is reserved for it.
    if (banner.isVisible) {
        // FillWidth scales the image to the full width, and its height follows from the image's
        // aspect ratio.
        NetworkImage(
            modifier = Modifier.fillMaxWidth(),
            url = banner.link,
            contentScale = ContentScale.FillWidth
        )
    }
}

/**
 * Passes the shared expanded flag and its toggle through, so the parent stays the single owner of
 * that state.
 */
@Composable
private fun PmaPlansListItem(
    pmaPlans: DataState<ImmutableList<PmaPlanItemUiModel>>,
    isPmaListExpanded: Boolean,
    onTogglePmaListExpansion: () -> Unit,
    onNavigateToPmaPlan: (String) -> Unit
) {
    // Same Success, Loading and Error handling as the video and portfolio sections.
    when (pmaPlans) {
        is DataState.Success -> {
            PmaListPmaPlans(
                pmaPlans = pmaPlans.data,
                isPmaListExpanded = isPmaListExpanded,
                onTogglePmaListExpansion = onTogglePmaListExpansion,
                onNavigateToPmaPlan = onNavigateToPmaPlan
            )
        }

        is DataState.Loading -> LoadingItem()
        is DataState.Error -> Unit
    }
}

/**
 * Shows the user's PMA holdings, and only when there are any.
 */
@Composable
private fun PmaPlansUserPortfolioItem(
    userPmaInfo: DataState<ImmutableList<UserPmaInfoItemUiModel>>,
    onNavigateToPmaDetail: (String, String) -> Unit
) {
    when (userPmaInfo) {
        is DataState.Success -> {
            // A successful but empty result hides the section, just as Error does. Only Loading
            // shows a placeholder.
            val userHasPmaAsset = userPmaInfo.data.isNotEmpty()
            if (userHasPmaAsset) {
                // Both strings given to onNavigateToPmaDetail come from inside
                // PmaListUserPmaAssets, so their meaning is set there.
                PmaListUserPmaAssets(
                    info = userPmaInfo.data,
                    onNavigateToPmaDetail = onNavigateToPmaDetail
                )
            }
        }

        is DataState.Loading -> LoadingItem()
        is DataState.Error -> Unit
    }
}

/**
 * Draws a titled grid of icon cards from feature.items, with widths that alternate between wide
 * and narrow.
 */
@Composable
private fun PmaPlansFeaturesItem(feature: PmasFeatureUiModel) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp)
    ) {
        // The start padding indents the title slightly beyond the column's horizontal padding.
        Text(
            text = feature.title,
            modifier = Modifier.padding(start = 12.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray,
                fontWeight = FontWeight.SemiBold
            )
        )
        // FlowRow wraps a card to a new row once the width fractions in the current row would
        // exceed the full width.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalArrangement = Arrangement.Center
        ) {
            // The width depends on index % 4. For indices 0 to 5 this gives 0.55, 0.45, 0.45,
            // 0.55, 0.55 and 0.45. Each consecutive pair adds up to 1.0, so rows go wide-narrow,
            // then narrow-wide, in a staggered pattern.
            feature.items.forEachIndexed { index, configItem ->
                val targetWidth = when (index % 4) {
                    0, 3 -> 0.55f  //stretch
                    1, 2 -> 0.45f  // squeeze
                    else -> 0.5f
                }
                // The fraction is applied before the padding, so the 4dp comes out of each card's
                // share and not on top of it. This keeps a pair within the row.
                Card(
                    modifier = Modifier
                        .fillMaxWidth(targetWidth)
                        .padding(4.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 1.dp
                    )
                ) {
                    // Centres the 32dp icon above its title inside each card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        NetworkImage(
                            modifier = Modifier.size(32.dp),
                            url = configItem.icon
                        )
                        Text(
                            text = configItem.title,
                            modifier = Modifier.padding(vertical = 4.dp),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = turquoise1,
                                fontWeight = FontWeight.SemiBold
                            )
                        )
                    }
                }
            }
        }

    }
}

/**
 * Renders the FAQ as one card: a title followed by one bulleted row per entry in items.
 */
@Composable
private fun PmaPlansFaqListItem(faqUiModel: PmaPlansFaqUiModel) {
    WelnovikCard(
        modifier = Modifier.padding(12.dp),
        elevation = 2.dp
    ) {
        // The title's padding is larger than the rows' padding, which sets it apart from the
        // bullets.
        Text(
            text = faqUiModel.title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = gray4,
                fontWeight = FontWeight.SemiBold
            )
        )
        // Each item becomes a single-style WelnovikMessageRow. The 10dp top padding on the bullet
        // drops it down to line up with the text. An empty items list leaves only the title.
        faqUiModel.items.forEachIndexed { index, text ->
            WelnovikMessageRow(
                iconId = R.drawable.ic_bullet,
                iconModifier = Modifier
                    .padding(top = 10.dp)
                    .size(10.dp),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 2.dp),
                multiText = persistentListOf(
                    MultiStyleTextItem(
                        text = text,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = gray4,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = numberFont
                        )
                    )
                ),
            )
            // Space only between items, not after the last one
            if (index < faqUiModel.items.lastIndex) {
                Spacer(modifier = Modifier.size(8.dp))
            }
        }

    }
}
