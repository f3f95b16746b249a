/*
 * Renders the home tab as one vertically scrolling column built from an ordered list of home
 * items. Each item's card is chosen by matching its type string against HomeItemType enum names.
 * Besides the item list, two separately loaded states feed the column: the pending-order count,
 * read only by the PendingOrders branch, and the video, read only by the Video branch. Click and
 * navigation callbacks pass straight down to the cards. Beyond the caller-owned scroll state, the
 * only thing kept across recompositions is one remembered click lambda.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.fund.model.PendingOrderCountUiModel
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.welnovik.domain.repository.home.model.HomeItemBannerListTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemCardListTypeUiModel
import com.welnovik.domain.repository.home.model.HomeItemDtoInfoUiModel
import com.welnovik.domain.repository.home.model.HomeItemType
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.home.screen.component.InquiryFundOrdersCard
import com.welnovik.mobile_ui.home.screen.component.OtherServicesCardsRow
import com.welnovik.mobile_ui.home.screen.component.accountActivation.AccountActivationCard
import com.welnovik.mobile_ui.home.screen.component.assetComposition.component.HomeAssetCard
import com.welnovik.mobile_ui.home.screen.component.banner.BannerCard
import com.welnovik.mobile_ui.home.screen.component.banner.BannerListCard
import com.welnovik.mobile_ui.home.screen.component.fundsRow.component.FundsRow
import com.welnovik.mobile_ui.home.screen.component.pmasRow.component.PmaPlansRow
import kotlinx.collections.immutable.ImmutableList

/**
 * Items are drawn in list order, and an item that appears twice is drawn twice. An item whose type
 * matches no branch draws nothing, because the when has no else branch.
 */
@Composable
fun HomeTabContent(
    items: ImmutableList<HomeItemDtoInfoUiModel>,
    video: DataState<VideoUiModel>,
    pendingOrderCount: DataState<PendingOrderCountUiModel>,
    isRefreshing: Boolean,
    scrollState: ScrollState,
    onNavigateToInvestTab: () -> Unit,
    onNavigateToAssetTab: () -> Unit,
    onNavigateToFundDetail: (String) -> Unit,
    onNavigateToFundList: () -> Unit,
    onNavigateToPmaList: () -> Unit,
    onNavigateToPlanPlan: (String) -> Unit,
    onNavigateToHistory: () -> Unit,
    onPlayVideo: (String) -> Unit,
    onNavigateToActivation: () -> Unit,
    onBannerItemClick: (BannerListInfoUiModel) -> Unit,
    onPendingOrderClickEvent: () -> Unit
) {

    // With verticalScroll every item is composed at once rather than lazily. The caller passes in
    // the ScrollState, so the caller owns the scroll position.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The type is compared with enum names as plain strings, so a server value must match a
        // name exactly, including case, to render.
        items.forEach { item ->
            when (item.type) {
                HomeItemType.Asset.name -> {

                    HomeAssetCard(
                        isRefreshing = isRefreshing,
                        item = item,
                        onPlayVideo = onPlayVideo,
                        onNavigateToInvestTab = onNavigateToInvestTab,
                        onNavigateToAssetTab = onNavigateToAssetTab,
                    )

                }


                // The modifier and the callback are passed by position, so the first argument must
                // stay the modifier.
                HomeItemType.AccountActivation.name -> {

                    AccountActivationCard(
                        Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 40.dp),
                        onNavigateToActivation
                    )


                }

                HomeItemType.PendingOrders.name -> {

                    // An Error draws nothing, so a failed count load hides the card without any
                    // message. A Loading state shows a placeholder in this item's slot until the
                    // count arrives.
                    when (pendingOrderCount) {
                        is DataState.Error -> Unit

                        is DataState.Loading -> LoadingItem()
                        is DataState.Success -> {
                            // The card is only shown while there are pending orders
                            if (pendingOrderCount.data.count > 0) {

                                // The key is both callbacks, so the combined lambda is rebuilt
                                // only when either one changes. The card therefore gets the same
                                // lambda instance on ordinary recompositions.
                                val onClick = remember(
                                    onNavigateToHistory, onPendingOrderClickEvent
                                ) {
                                    {
                                        // Navigation runs before the click event is reported.
                                        // Reordering these two calls changes which happens first.
                                        onNavigateToHistory()
                                        onPendingOrderClickEvent()
                                    }
                                }


                                InquiryFundOrdersCard(
                                    Modifier.padding(horizontal = 20.dp)
                                        .padding(top = 20.dp),
                                    onClick
                                )
                            }

                        }
                    }
                }

                HomeItemType.Fund.name -> {

                    FundsRow(
                        item = item,
                        isRefreshing = isRefreshing,
                        onNavigateToFundDetail = onNavigateToFundDetail,
                        onNavigateToFundList = onNavigateToFundList
                    )
                }

                HomeItemType.Banner.name -> BannerCard(
                    item = item,

                    onClick = onBannerItemClick
                )

                // The cast requires that every item typed BannerList is a
                // HomeItemBannerListTypeUiModel; any other class throws ClassCastException here.
                // The background is applied before the paddings, so the white also fills the
                // padded area.
                HomeItemType.BannerList.name -> BannerListCard(
                    info = (item as HomeItemBannerListTypeUiModel).info,
                    modifier = Modifier
                        .background(Color.White)
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                    onBannerItemClick = onBannerItemClick
                )

                // The arguments are positional: the item, the refresh flag, the plan callback
                // taking a String, and then the list callback.
                HomeItemType.Portfolio.name -> PmaPlansRow(
                    item, isRefreshing, onNavigateToPlanPlan, onNavigateToPmaList
                )

                // The cast has the same precondition: a CardList item must be a
                // HomeItemCardListTypeUiModel. Card clicks reuse onBannerItemClick, so they reach
                // the caller as BannerListInfoUiModel values.
                HomeItemType.CardList.name -> OtherServicesCardsRow(
                    item = item as HomeItemCardListTypeUiModel,
                    onItemClicked = onBannerItemClick,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )

                // Only a Success state shows the preview. Loading and Error both draw nothing
                // here, whereas PendingOrders shows LoadingItem while loading.
                HomeItemType.Video.name -> {
                    // Inside run, title, link, coverPhoto and duration resolve against video.data.
                    if (video is DataState.Success) video.data.run {
                        WelnovikVideoPreview(
                            Modifier.padding(horizontal = 20.dp),
                            title = title,
                            videoUrl = link,
                            coverUrl = coverPhoto,
                            onPlay = onPlayVideo,
                            duration = duration
                        )
                    }
                }
            }
        }
        // This fixed gap sits after the last item, so the final card does not end flush with the
        // bottom of the scroll area.
        Spacer(Modifier.size(20.dp))
    }
}

@Composable
fun HomeTabContentPrev() {
    PreviewWrapper {

    }
}
