/*
 * Builds the Invest tab: a top bar, then a scrollable column of sections whose kinds and order
 * come from the view model's settings list. InvestScreen collects the view model's state flows
 * with lifecycle awareness. It shows a loader or a retryable error until settings succeed, then
 * hands everything to InvestContent. InvestContent walks the settings and draws each section from
 * its own DataState, and it turns some section errors into snackbar text through displayMessage.
 * Click handlers pair a navigation or vote callback with an analytics call, and both
 * pull-to-refresh and the error view's retry call vm.refresh.
 */
package com.welnovik.mobile_ui.invest

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.video.WelnovikVideoPreview
import com.welnovik.domain.repository.general.model.InvestmentSettingsItem
import com.welnovik.domain.repository.general.model.Item
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.invest.model.InvestFund
import com.welnovik.domain.repository.invest.model.InvestMarketInfo
import com.welnovik.domain.repository.invest.model.InvestVote
import com.welnovik.domain.repository.invest.model.PollInformation
import com.welnovik.domain.repository.pma.model.PmaPlanItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.bnpl.component.ItemHeader
import com.welnovik.mobile_ui.common.component.BannerView
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.navigate
import com.welnovik.mobile_ui.invest.component.ForecastingItem
import com.welnovik.mobile_ui.invest.component.InvestFundRow
import com.welnovik.mobile_ui.invest.component.InvestPmaPlanRow
import com.welnovik.mobile_ui.invest.component.MarqueeMarketInfo
import com.welnovik.mobile_ui.invest.component.podcast.PodcastPlayerItem
import com.welnovik.mobile_ui.invest.component.solutions.InvestmentSolutionsItem
import com.welnovik.mobile_ui.invest.model.InvestEvent
import com.welnovik.mobile_ui.invest.model.localizedMessage

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry composable for the tab. It performs no navigation itself: every navigate callback is
 * passed down unchanged to the sections that use it. The default vm comes from hiltViewModel, so
 * it is scoped to the nearest ViewModelStoreOwner and survives recomposition and configuration
 * changes. displayMessage takes a SnackbarMessage here, while InvestContent works with plain
 * strings and wraps them below.
 */
@Composable
fun InvestScreen(
    modifier: Modifier = Modifier,
    vm: InvestViewModel = hiltViewModel(),
    navigateToFunds: () -> Unit,
    navigateToFundDetails: (fundId: String) -> Unit,
    navigateToPmaScreen: () -> Unit,
    navigateToPmaPlanDetails: (planId: String) -> Unit,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
    onVideoPlay: (String) -> Unit,
    displayMessage: (SnackbarMessage) -> Unit,
) {
    // The caller's modifier applies to this outer column only, so the top bar and spacer always
    // stay above the animated content and do not scroll with it.
    Column(modifier = modifier) {
        WelnovikTopBar(
            title = stringResource(R.string.invest_title),
            backgroundColor = gray_12
        )
        // Gap between the top bar and the content column.
        Spacer(Modifier.height(8.dp))
        // All flows are collected here, whatever the settings contain. A section's data is still
        // gathered when that section is absent from settings, but it is not drawn.
        val settings by vm.settings.collectAsStateWithLifecycle()
        val marketInfo by vm.marketInfo.collectAsStateWithLifecycle()
        val funds by vm.funds.collectAsStateWithLifecycle()
        val pmaList by vm.pmaList.collectAsStateWithLifecycle()
        val polls by vm.polls.collectAsStateWithLifecycle()
        // Picks what the InvestmentSuggestions section shows: banners when true, the video preview
        // when false.
        val isUserActive by vm.isUserActive.collectAsStateWithLifecycle()
        val video by vm.video.collectAsStateWithLifecycle()
        val podcast by vm.podcast.collectAsStateWithLifecycle()
        // Keyed on Unit, so the collector starts once and lives as long as this composable. Only
        // Error events are handled here; any other event type is consumed and dropped.
        LaunchedEffect(Unit) {
            vm.events.collect { event ->
                if (event is InvestEvent.Error) {
                    // The error's localized text is wrapped for the host's snackbar.
                    displayMessage(SnackbarMessage(event.error.localizedMessage()))
                }
            }
        }
        // Animates between settings states, for example from Loading to Success. The branch reads
        // settingList, the target state passed to the lambda, instead of the outer settings. This
        // lets outgoing content keep rendering its own state during the transition.
        AnimatedContent(settings) { settingList ->
            when (settingList) {
                is DataState.Loading -> LoadingItem()
                is DataState.Error -> {
                    // Retry calls the same vm::refresh that pull-to-refresh uses. The background
                    // modifier makes the error view paint the theme background instead of showing
                    // what is behind it.
                    WelnovikErrorView(
                        vm::refresh,
                        Modifier.background(MaterialTheme.colorScheme.background)
                    )
                }

                is DataState.Success -> InvestContent(
                    settings = settingList.data,
                    marketInfo = marketInfo,
                    funds = funds,
                    pmaList = pmaList,
                    polls = polls,
                    video = video,
                    podcast = podcast,
                    isUserActive = isUserActive,
                    refresh = vm::refresh,
                    onVote = vm::onVote,
                    navigateToFunds = navigateToFunds,
                    navigateToFundDetails = navigateToFundDetails,
                    navigateToPmaScreen = navigateToPmaScreen,
                    navigateToPmaPlanDetails = navigateToPmaPlanDetails,
                    navigateToRoute = navigateToRoute,
                    navigateWithWebView = navigateWithWebView,
                    onVideoPlay = onVideoPlay,
                    displayMessage = { displayMessage(SnackbarMessage(it)) },
                    sendUserInteractionEvent = vm::sendUserInteractionEvent,
                )
            }
        }
    }
}

/**
 * Renders the sections in the order of the settings list. Each entry type reads its own DataState
 * argument, and a type listed twice is drawn twice. A DataState loaded for a type that never
 * appears in settings is ignored. Every loading state shows a LoadingItem in its section's place.
 * A Success holding null data, and for lists an empty one, draws nothing except for polls, where
 * an empty list also draws nothing through forEach.
 */
@Composable
private fun InvestContent(
    settings: List<InvestmentSettingsItem>,
    marketInfo: DataState<List<InvestMarketInfo>>,
    funds: DataState<List<InvestFund>>,
    pmaList: DataState<List<PmaPlanItemUiModel>>,
    polls: DataState<List<PollInformation>>,
    video: DataState<VideoUiModel>,
    podcast: DataState<InvestmentSettingsItem.Podcast>,
    isUserActive: Boolean,
    refresh: () -> Unit,
    onVote: (id: String, InvestVote) -> Unit,
    navigateToFunds: () -> Unit,
    navigateToFundDetails: (fundId: String) -> Unit,
    navigateToPmaScreen: () -> Unit,
    navigateToPmaPlanDetails: (planId: String) -> Unit,
    navigateToRoute: (String) -> Unit,
    navigateWithWebView: (String, String?) -> Unit,
    onVideoPlay: (String) -> Unit,
    displayMessage: (String) -> Unit,
    sendUserInteractionEvent: (AppEvent, ImmutableList<Pair<String, String>>) -> Unit,
) {
    // isRefreshing is the constant false, so this screen never reports refresh progress to the
    // layout. A pull only invokes refresh.
    WelnovikPullToRefreshLayout(
        pullToRefreshState = rememberPullToRefreshState(),
        isRefreshing = false,
        onRefresh = refresh
    ) {
        // One column scrolls all sections together. Every section is composed eagerly, since this
        // is a plain Column and not a lazy list.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // Each entry is matched by type, so the entry's own fields (title, additionalCard,
            // items) decide that section's heading and extras. The loaded data comes from the
            // matching DataState parameter.
            settings.forEach { item ->
                when (item) {
                    is InvestmentSettingsItem.InvestmentSuggestions -> {
                        when {
                            // Active users see the banner carousel from this settings entry, and
                            // the video state is not read.
                            isUserActive -> {
                                // Nothing is drawn when hasAsset or its items is null. For
                                // example, an active user whose entry has no hasAsset gets an
                                // empty section: no banner and no video.
                                val images = item.hasAsset?.items
                                if (images != null) {
                                    // Remembered once so BannerView gets the same extractor on
                                    // each recomposition. A banner with a null icon is passed an
                                    // empty string.
                                    val imageUrlExtractor = remember { { it: Item -> it.icon ?: "" } }
                                    // Rebuilt only when one of the three callbacks changes
                                    // identity. The lambda's item parameter shadows the settings
                                    // entry, so navigation and tracking use the tapped banner.
                                    val onBannerClicked = remember(
                                        navigateToRoute,
                                        navigateWithWebView,
                                        sendUserInteractionEvent
                                    ) {
                                        { item: Item ->
                                            item.actionDetails?.navigate(
                                                navigateToRoute,
                                                navigateWithWebView
                                            )
                                            // Analytics runs after navigation is attempted, and it
                                            // runs even when actionDetails is null and nothing
                                            // navigates. A banner titled null is reported with an
                                            // empty Object ID.
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonInvestmentTopBanner,
                                                persistentListOf("Object ID" to (item.title
                                                    ?: ""))
                                            )
                                        }
                                    }
                                    // Same padding as the other full-width sections: 20dp on the
                                    // sides and 20dp below.
                                    BannerView(
                                        bannerList = images,
                                        imageUlr = imageUrlExtractor,
                                        onClick = onBannerClicked,
                                        modifier = Modifier.padding(
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 20.dp
                                        )
                                    )
                                }
                            }

                            else -> {
                                // Used only for users who are not active. In the Error case
                                // nothing is drawn in this section.
                                when (video) {
                                    is DataState.Error -> {
                                        // Video errors are not shown to the user
                                        video.errorMessage
                                    }

                                    DataState.Loading -> LoadingItem()
                                    is DataState.Success -> {
                                        // A Success whose data is null draws nothing.
                                        video.data?.let { data ->
                                            val onPlay = remember(onVideoPlay, sendUserInteractionEvent) {
                                                { it: String ->
                                                    onVideoPlay.invoke(it)
                                                    sendUserInteractionEvent.invoke(
                                                        AppEvent.ClickButtonInvestmentVideo,
                                                        persistentListOf()
                                                    )
                                                }
                                            }
                                            // The video is not played here. onPlay receives a
                                            // string from WelnovikVideoPreview and forwards it to
                                            // onVideoPlay, then logs the click.
                                            WelnovikVideoPreview(
                                                modifier = Modifier.padding(
                                                    start = 20.dp,
                                                    end = 20.dp,
                                                    bottom = 20.dp
                                                ),
                                                title = data.title,
                                                videoUrl = data.link,
                                                coverUrl = data.coverPhoto,
                                                duration = data.duration,
                                                onPlay = onPlay
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is InvestmentSettingsItem.MarketSlide -> {
                        // A loading state shows a loader, an error shows a snackbar and leaves the
                        // section blank, and success shows the marquee only if there is at least
                        // one entry.
                        when (marketInfo) {
                            is DataState.Error -> {
                                // Keyed on the Error value itself, so the snackbar fires once per
                                // distinct error. An equal error on recomposition does not repeat
                                // it. Leaving and re-entering composition restarts the effect and
                                // shows the message again.
                                LaunchedEffect(marketInfo) {
                                    displayMessage(marketInfo.errorMessage)
                                }
                            }

                            DataState.Loading -> LoadingItem()
                            is DataState.Success -> {
                                // takeIf turns an empty list into null. For example, Success([])
                                // draws no marquee, just like Success(null).
                                marketInfo.data?.takeIf { it.isNotEmpty() }?.let {
                                    MarqueeMarketInfo(it)
                                }
                            }
                        }
                    }

                    is InvestmentSettingsItem.FundsList -> {
                        // Follows the same error, loading and empty-list rules as the market
                        // slide.
                        when (funds) {
                            is DataState.Error -> {
                                // Fires once per distinct Error value. The same key rule holds for
                                // the PMA and poll sections below.
                                LaunchedEffect(funds) {
                                    displayMessage(funds.errorMessage)
                                }
                            }

                            DataState.Loading -> LoadingItem()
                            is DataState.Success -> {
                                // Heading and additional card come from the settings entry, and
                                // the fund cards come from the loaded list.
                                funds.data?.takeIf { it.isNotEmpty() }?.let { items ->
                                    val onFunds = remember(navigateToFunds, sendUserInteractionEvent) {
                                        {
                                            navigateToFunds.invoke()
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonInvestmentFundList,
                                                persistentListOf()
                                            )
                                        }
                                    }
                                    // Receives a fund id from InvestFundRow, navigates to that
                                    // fund's details, then logs a slider click without parameters.
                                    val onFundDetails = remember(navigateToFundDetails, sendUserInteractionEvent) {
                                        { it: String ->
                                            navigateToFundDetails.invoke(it)
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonInvestmentFundSlider, persistentListOf()
                                            )
                                        }
                                    }
                                    // navigateToRoute and navigateWithWebView are passed raw,
                                    // without analytics, so whatever InvestFundRow navigates with
                                    // them is not tracked here.
                                    InvestFundRow(
                                        title = item.title,
                                        items = items,
                                        additionalCard = item.additionalCard,
                                        onFunds = onFunds,
                                        onFundDetails = onFundDetails,
                                        navigateToRoute = navigateToRoute,
                                        navigateWithWebView = navigateWithWebView
                                    )
                                }
                            }
                        }
                    }

                    is InvestmentSettingsItem.MiddleBanner -> {
                        // Unlike the other sections, this one has no DataState. Its banners come
                        // straight from the settings entry, and a null items list draws nothing.
                        item.items?.let { items ->
                            val imageUrlExtractor = remember { { it: Item -> it.icon ?: "" } }
                            // Same pattern as the top banner: the inner item is the tapped banner,
                            // and the tracking event differs.
                            val onBannerClicked = remember(
                                navigateToRoute,
                                navigateWithWebView,
                                sendUserInteractionEvent
                            ) {
                                { item: Item ->
                                    item.actionDetails?.navigate(
                                        navigateToRoute,
                                        navigateWithWebView
                                    )
                                    // The Object ID is the tapped banner's title, or an empty
                                    // string when the title is null.
                                    sendUserInteractionEvent.invoke(
                                        AppEvent.ClickButtonInvestmentMiddleBanner,
                                        persistentListOf("Object ID" to (item.title ?: ""))
                                    )
                                }
                            }
                            BannerView(
                                bannerList = items,
                                imageUlr = imageUrlExtractor,
                                onClick = onBannerClicked,
                                modifier = Modifier.padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    bottom = 20.dp
                                )
                            )
                        }

                    }

                    is InvestmentSettingsItem.PmaList -> {
                        // Mirrors the funds section: an error shows a snackbar, and an empty or
                        // null list draws nothing.
                        when (pmaList) {
                            is DataState.Error -> {
                                LaunchedEffect(pmaList) {
                                    displayMessage(pmaList.errorMessage)
                                }
                            }

                            DataState.Loading -> LoadingItem()
                            is DataState.Success -> {
                                // Heading and additional card come from the settings entry, and
                                // the plan cards come from the loaded list.
                                pmaList.data?.takeIf { it.isNotEmpty() }?.let { items ->
                                    val onPma = remember(navigateToPmaScreen, sendUserInteractionEvent) {
                                        {
                                            navigateToPmaScreen.invoke()
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonInvestmentPMAList, persistentListOf()
                                            )
                                        }
                                    }
                                    // Receives a plan id from InvestPmaPlanRow, navigates to that
                                    // plan's details, then logs a slider click.
                                    val onPmaPlan = remember(navigateToPmaPlanDetails, sendUserInteractionEvent) {
                                        { id: String ->
                                            navigateToPmaPlanDetails.invoke(id)
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonInvestmentPmaSlider, persistentListOf()
                                            )
                                        }
                                    }

                                    // As with funds, the raw navigation callbacks passed here are
                                    // not tracked.
                                    InvestPmaPlanRow(
                                        title = item.title,
                                        items = items,
                                        additionalCard = item.additionalCard,
                                        onPma = onPma,
                                        onPmaPlan = onPmaPlan,
                                        navigateToRoute = navigateToRoute,
                                        navigateWithWebView = navigateWithWebView
                                    )
                                }
                            }
                        }
                    }

                    is InvestmentSettingsItem.Podcast -> {
                        // Draws the header and player from the loaded podcast only. In the Error
                        // case this section stays blank.
                        when (podcast) {
                            is DataState.Error -> {
                                // Podcast errors are not shown to the user
                                podcast.errorMessage
                            }

                            DataState.Loading -> LoadingItem()
                            is DataState.Success -> {
                                // A null title becomes an empty heading. updatedAt is passed to
                                // the header as it stands.
                                podcast.data?.let { data ->
                                    ItemHeader(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = 20.dp,
                                                end = 20.dp,
                                                bottom = 12.dp
                                            ),
                                        startText = data.title ?: "",
                                        endText = data.updatedAt,
                                        endIconRes = null,
                                    )
                                    val onPodcastPlayed = remember { {} }
                                    // Remembered on the tracking callback alone, and it only logs
                                    // a click. Playback itself is handled inside
                                    // PodcastPlayerItem.
                                    val onPodcastClicked = remember(sendUserInteractionEvent) {
                                        {
                                            sendUserInteractionEvent.invoke(
                                                AppEvent.ClickButtonInvestmentPodcast,
                                                persistentListOf()
                                            )
                                        }
                                    }
                                    // A null podcastLink or title is passed as an empty string.
                                    PodcastPlayerItem(
                                        modifier = Modifier.padding(
                                            start = 20.dp,
                                            end = 20.dp,
                                            bottom = 20.dp
                                        ),
                                        podcastLink = data.podcastLink ?: "",
                                        podcastTitle = data.title ?: "",
                                        onProgressChangeFinished = onPodcastPlayed,
                                        sendPlayPauseClickEvent = onPodcastClicked
                                    )
                                }
                            }
                        }
                    }

                    is InvestmentSettingsItem.MarketForecasting -> {
                        // An error shows a snackbar. On success, each poll becomes its own
                        // ForecastingItem, in list order.
                        when (polls) {
                            is DataState.Error -> {
                                // Shows the poll error's text once per distinct Error value.
                                LaunchedEffect(polls) {
                                    displayMessage(polls.errorMessage)
                                }
                            }

                            DataState.Loading -> LoadingItem()
                            is DataState.Success -> {
                                // No empty-list check is needed here: an empty list simply makes
                                // forEach draw no items.
                                polls.data?.let { items ->
                                    items.forEach { poll ->
                                        val onPredict = remember(onVote, sendUserInteractionEvent, poll) {
                                            { id: String, type: InvestVote ->
                                                onVote.invoke(id, type)
                                                sendUserInteractionEvent.invoke(
                                                    AppEvent.ClickButtonInvestmentMarketPrediction,
                                                    persistentListOf(
                                                        "Prediction Value" to type.name,
                                                        "Prediction Date" to poll.intendedDate.orEmpty(),
                                                    )
                                                )
                                            }
                                        }
                                        // ForecastingItem supplies the id and vote, and onPredict
                                        // forwards them to the view model's onVote. It then logs
                                        // the vote's name and this poll's intendedDate, or an
                                        // empty string when the date is null. The poll is a
                                        // remember key, so each poll's handler captures its own
                                        // date.
                                        ForecastingItem(
                                            pollInformation = poll,
                                            onVote = onPredict
                                        )
                                    }
                                }
                            }
                        }
                    }

                    is InvestmentSettingsItem.InvestmentSolutions -> {
                        // The solutions section draws no DataState and has no loading or error
                        // case. It is drawn whenever the entry appears in settings.
                        val onSolutions = remember(sendUserInteractionEvent) {
                            {
                                sendUserInteractionEvent.invoke(
                                    AppEvent.ClickButtonInvestmentSolutions,
                                    persistentListOf()
                                )
                            }
                        }
                        // The settings entry itself is the content. Its internal and web-view
                        // navigation use the raw callbacks, and the only analytics is the click
                        // callback.
                        InvestmentSolutionsItem(
                            modifier = Modifier.padding(
                                start = 20.dp,
                                end = 20.dp,
                                bottom = 32.dp
                            ),
                            investmentSolutions = item,
                            onNavigateInternally = navigateToRoute,
                            onNavigateWithWebView = navigateWithWebView,
                            sendInvestmentSolutionItemClickEvent = onSolutions
                        )
                    }
                }

            }
        }
    }
}
