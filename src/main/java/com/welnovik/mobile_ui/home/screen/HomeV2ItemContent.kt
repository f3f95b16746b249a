/*
 * Maps each position of a home feed to the composable for that entry's type, so a lazy list can
 * render a mixed feed through one object. The feed list decides which section appears at a
 * position. The section's data comes from separate DataState fields held by the class. For each of
 * those sections, Loading shows a placeholder, Error reports a message through onDisplayMessage,
 * and Success renders from data cast to the type that section expects. Click handlers are handler
 * objects wrapped in remember and keyed on the callbacks they capture, so the same instance is
 * reused across recompositions until one of those callbacks changes.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikFlowRow
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.CardInfoItem
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.OverlappingBannerView
import com.welnovik.mobile_ui.common.component.banner.BannerSize
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.getValueOrNull
import com.welnovik.mobile_ui.home.component.CardListGroup
import com.welnovik.mobile_ui.home.component.HomeAssetsRow
import com.welnovik.mobile_ui.home.screen.component.HomeMissionCardItem
import com.welnovik.mobile_ui.home.screen.component.InquiryFundOrdersCard
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

// Renders one home feed entry; loaded sections show nothing when their data is null or an empty list.
class HomeV2ItemContent(
    private val items: List<HomeV2Item>,
    private val assetItems: PersistentList<DataState<HomeAssetsUiModel>>,
    private val onRefreshUserAssets: () -> Unit,
    private val onDisplayMessage: (String) -> Unit,
    private val sendUserInteractionEvent: (AppEvent, ImmutableList<Pair<String, String>>) -> Unit,
    private val navigateToRoute: (String) -> Unit,
    private val navigateWithWebView: (String, String?) -> Unit,
    private val navigateToBnplCardsScreen: () -> Unit,
    private val cardListGroup: DataState<Any?>,
    private val cardTiles: DataState<Any?>,
    private val showPendingOrder: DataState<Any?>,
    private val mission: DataState<Any?>,
    private val video: DataState<Any?>,
    private val onPlayVideo: (String) -> Unit
) {

    /**
     * Declared as an operator extension on LazyItemScope so an item block can call this object
     * like a function with the item's position.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie in 0 until items.size, or the lookup throws
        // IndexOutOfBoundsException. The branch follows the runtime type of the entry, so a
        // HomeBanners entry always renders the banner carousel whatever the other state fields
        // hold.
        when (val item = items[index]) {

            is HomeV2Item.HomeAsset -> HomeAssetsRow(
                modifier = Modifier.padding(bottom = 24.dp),
                items = assetItems,
                onRefreshUserAssets = onRefreshUserAssets,
                onDisplayMessage = onDisplayMessage,
                onClick = remember(
                    sendUserInteractionEvent,
                    navigateToRoute,
                    navigateWithWebView,
                    navigateToBnplCardsScreen,
                ) {
                    // The asset row's clicks all go through one HomeAssetsClick built from four
                    // callbacks. It is rebuilt only when one of those callback references changes,
                    // so a recomposition with the same lambdas keeps the same handler.
                    HomeAssetsClick(
                        navigateToRoute = navigateToRoute,
                        navigateWithWebView = navigateWithWebView,
                        navigateToBnplCardsScreen = navigateToBnplCardsScreen,
                        sendUserInteractionEvent = sendUserInteractionEvent,
                    )
                }
            )

            is HomeV2Item.HomeBanners -> OverlappingBannerView(
                bannerList = item.banners ?: emptyList(),
                imageUlr = remember { BannerMediaSelector },
                onClick = remember(
                    sendUserInteractionEvent,
                    navigateToRoute,
                    navigateWithWebView,
                ) {
                    // Null banners are passed on as an empty list, so the carousel still composes.
                    // The media selector is remembered without keys and stays the same object
                    // while this item is in composition. BannerClick leaves out
                    // navigateToBnplCardsScreen, so its key set has three callbacks.
                    BannerClick(
                        sendUserInteractionEvent = sendUserInteractionEvent,
                        navigateToRoute = navigateToRoute,
                        navigateWithWebView = navigateWithWebView,
                    )
                },
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                contentPadding = PaddingValues(bottom = 8.dp),
                bannerSize = BannerSize.Large
            )

            is HomeV2Item.HomeCardListGroup -> {
                // Content comes from cardListGroup, not from the feed entry, which only marks the
                // position. The Error message is sent inside LaunchedEffect keyed on the state
                // object, so it fires once when that Error value enters composition and again only
                // when a different value replaces it, not on every recomposition.
                when (val group = cardListGroup) {
                    is DataState.Loading -> LoadingItem()
                    is DataState.Error -> LaunchedEffect(group) { onDisplayMessage(group.errorMessage) }
                    is DataState.Success -> {
                        // Null data or an empty list renders nothing. Any other value, list or
                        // not, is cast to ImmutableList<HomeBanners>, and the cast throws if the
                        // Success data has another type.
                        group.data
                            ?.takeUnless { it is List<*> && it.isEmpty() }
                            ?.let { unwrapped ->
                                CardListGroup(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                    items = unwrapped as ImmutableList<HomeV2Item.HomeBanners>,
                                    onClick = remember(
                                        sendUserInteractionEvent,
                                        navigateToRoute,
                                        navigateWithWebView,
                                    ) {
                                        // Remembered on the same three callbacks as the top
                                        // banners, so every banner in the group shares one
                                        // MiddleBannerClick instance.
                                        MiddleBannerClick(
                                            sendUserInteractionEvent = sendUserInteractionEvent,
                                            navigateToRoute = navigateToRoute,
                                            navigateWithWebView = navigateWithWebView,
                                        )
                                    }
                                )
                            }
                    }
                }
            }

            is HomeV2Item.HomeCardTiles -> {
                // Tiles follow the same Loading, Error and Success handling as the card group,
                // including the keyed one-time error message.
                when (val tiles = cardTiles) {
                    is DataState.Loading -> LoadingItem()
                    is DataState.Error -> LaunchedEffect(tiles) { onDisplayMessage(tiles.errorMessage) }
                    is DataState.Success -> {
                        // A null or empty list renders nothing. Other data is cast to
                        // ImmutableList<HomeCardTilesItem> and laid out with itemsInEachRow set to
                        // 4. The tile content factory is called on each recomposition rather than
                        // remembered.
                        tiles.data
                            ?.takeUnless { it is List<*> && it.isEmpty() }
                            ?.let { unwrapped ->
                                WelnovikFlowRow(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                    items = unwrapped as ImmutableList<HomeCardTilesItem>,
                                    itemsInEachRow = 4,
                                    content = homeCardTileItemContent(
                                        sendUserInteractionEvent = sendUserInteractionEvent,
                                        navigateToRoute = navigateToRoute,
                                        navigateWithWebView = navigateWithWebView,
                                    )
                                )
                            }
                    }
                }
            }

            is HomeV2Item.HomeInquiryFundOrders -> {
                // The card appears only when getValueOrNull yields exactly true. False, null or a
                // non-Boolean value all hide it, and this branch has no loading or error UI.
                if (showPendingOrder.getValueOrNull() == true) {
                    InquiryFundOrdersCard(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                        onClick = remember(
                            sendUserInteractionEvent,
                            item,
                            navigateToRoute,
                            navigateWithWebView,
                        ) {
                            // The feed entry is one of the remember keys. An entry that is not
                            // equal to the previous one therefore produces a new
                            // HomeTrackingOrderClick carrying it.
                            HomeTrackingOrderClick(
                                sendUserInteractionEvent = sendUserInteractionEvent,
                                homeItem = item,
                                navigateToRoute = navigateToRoute,
                                navigateWithWebView = navigateWithWebView,
                            )
                        }
                    )
                }
            }

            is HomeV2Item.HomeMissionCard -> {
                // Mission state follows the same three cases. On Success the data only decides
                // whether the card appears. Anything other than null, an empty list or a
                // HomeMissionCard makes the cast below throw ClassCastException.
                when (val missionState = mission) {
                    is DataState.Loading -> LoadingItem()
                    is DataState.Error -> LaunchedEffect(missionState) { onDisplayMessage(missionState.errorMessage) }
                    is DataState.Success -> {
                        // Null or an empty list hides the card, and the empty-list check runs
                        // before the cast, so an empty list never reaches it.
                        missionState.data
                            ?.takeUnless { it is List<*> && it.isEmpty() }
                            ?.let { unwrapped ->
                                val missionData = unwrapped as HomeV2Item.HomeMissionCard
                                // Title, description and tag info are read from the feed entry,
                                // not from the Success data. Like the pending-order card, the
                                // click handler is keyed on that entry.
                                HomeMissionCardItem(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                    title = item.title,
                                    description = item.description,
                                    tagsInfo = item.info,
                                    onMissionClicked = remember(
                                        sendUserInteractionEvent,
                                        item,
                                        navigateToRoute,
                                        navigateWithWebView,
                                    ) {
                                        // HomeMissionCardClick receives the feed entry as
                                        // homeItem, so a click reports the entry being shown.
                                        HomeMissionCardClick(
                                            sendUserInteractionEvent = sendUserInteractionEvent,
                                            homeItem = item,
                                            navigateToRoute = navigateToRoute,
                                            navigateWithWebView = navigateWithWebView,
                                        )
                                    }
                                )
                            }
                    }
                }
            }

            is HomeV2Item.HomeVideo -> {
                // Unlike the other sections, an Error here shows a fixed text instead of the
                // state's errorMessage. It is still sent once per distinct Error value because the
                // effect is keyed on it.
                when (val videoState = video) {
                    is DataState.Loading -> LoadingItem()
                    is DataState.Error -> LaunchedEffect(videoState) { onDisplayMessage("خطا در بارگذاری ویدئو") }
                    is DataState.Success -> {
                        // Null or empty-list data hides the preview. Any other value that is not a
                        // VideoUiModel throws at the cast below.
                        videoState.data
                            ?.takeUnless { it is List<*> && it.isEmpty() }
                            ?.let { unwrapped ->
                                val videoData = unwrapped as VideoUiModel
                                // The preview takes its title, link, cover photo and duration
                                // straight from the VideoUiModel without further checks.
                                WelnovikVideoPreview(
                                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                                    title = videoData.title,
                                    videoUrl = videoData.link,
                                    coverUrl = videoData.coverPhoto,
                                    duration = videoData.duration,
                                    onPlay = remember(onPlayVideo, sendUserInteractionEvent) {
                                        // Only the play callback and the event sender are
                                        // captured, so changes to the navigation callbacks do not
                                        // rebuild this handler.
                                        VideoPlayClick(onPlayVideo, sendUserInteractionEvent)
                                    }
                                )
                            }
                    }
                }
            }
        }
    }
}
