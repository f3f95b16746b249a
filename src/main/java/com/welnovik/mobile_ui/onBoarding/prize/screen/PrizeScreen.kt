/*
 * Renders the onboarding prize screen. A route connects the view model's state and event
 * dispatcher to a stateless screen. The screen shows a loading indicator, an error view with
 * retry, or a banner pager above a list of prize cards. Loaded items are sorted by their type
 * string: "BANNER_LIST" entries feed the pager and "PRIZE_CARDS" entries become cards. Most clicks
 * first dispatch a click event to the view model, then navigate either to a resolved in-app route
 * or to a web view.
 */
package com.welnovik.mobile_ui.onBoarding.prize.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_7
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.designSystem.ui.theme.turquoise_1
import com.welnovik.domain.repository.general.model.PrizeItemInfoUiModel
import com.welnovik.domain.repository.general.model.PrizeItemUiModel
import com.welnovik.domain.repository.general.model.PrizeUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.voucher.screen.component.banner.Banner
import com.welnovik.mobile_ui.onBoarding.prize.viewModel.PrizeContact
import com.welnovik.mobile_ui.onBoarding.prize.viewModel.PrizeViewModel
import com.welnovik.app.R

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Composable
fun PrizeRoute(
    viewModel: PrizeViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (url: String, queryParam: String?) -> Unit,
) {
    // The status bar uses gray_12 to match the top bar and the scaffold container colour set in
    // PrizeScreen.
    WelnovikStatusBar(
        color = gray_12,
    )

    // use(viewModel) yields the current state, an effect value and a dispatcher that turns Event
    // objects into view model calls.
    val (state, effect, dispatcher) = use(viewModel)

    // A Unit key runs this block once each time the route enters composition, not on every
    // recomposition. The fetch and the visit event are therefore sent again only if the route
    // leaves and re-enters composition.
    LaunchedEffect(Unit) {
        dispatcher(PrizeContact.Event.FetchPrize)
        dispatcher(PrizeContact.Event.SubmitVisitEvent)
    }
    // Retry sends the same FetchPrize event as the first load, so one loading path serves both.
    PrizeScreen(
        state = state,
        onBack = onBack,
        onTryAgain = { dispatcher(PrizeContact.Event.FetchPrize) },
        onNavigateToRoute = onNavigateToRoute,
        onNavigateToWebView = onNavigateToWebView,
        onBannerClick = { dispatcher(PrizeContact.Event.OnPrizeBannerClickEvent) },
        onPrizeMissionClick = { dispatcher(PrizeContact.Event.OnPrizeMissionClickEvent) },
        onPrizeReferralClick = { dispatcher(PrizeContact.Event.OnPrizeReferralClickEvent) },
    )
}


/**
 * PrizeScreen holds no state of its own and only renders the given state and forwards callbacks,
 * which lets the previews below drive it directly.
 */
@Composable
fun PrizeScreen(
    state: PrizeContact.State,
    onBack: () -> Unit,
    onTryAgain: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToWebView: (url: String, queryParam: String?) -> Unit,
    onBannerClick: () -> Unit,
    onPrizeMissionClick: () -> Unit,
    onPrizeReferralClick: () -> Unit
) {
    // Every banner click dispatches onBannerClick before anything else. With action "INTERNAL" the
    // route comes from actionType and link, each defaulting to an empty string, and a null result
    // from the resolver means no navigation. Any other action, including null, opens the link in a
    // web view with no query parameter.
    val onPrizeBannerClick: (PrizeItemInfoUiModel) -> Unit = { item ->
        onBannerClick()
        if (item.action == "INTERNAL")
            resolveInternalNavigationRoute(
                actionType = item.actionType ?: "",
                link = item.link ?: ""
            )
                ?.let { route ->
                    onNavigateToRoute(route)
                }
        else onNavigateToWebView(item.link ?: "", null)
    }
    // For internal cards the click event depends on the link: "Referral" dispatches the referral
    // event, and any other link, null included, dispatches the mission event. Non-internal cards
    // open the web view without dispatching either event. Example: action "INTERNAL" with link
    // "Referral" sends the referral event, then navigates only if a route resolves.
    val onPrizeCardClick: (PrizeItemInfoUiModel) -> Unit =
        { item ->
            if (item.action == "INTERNAL") {
                when (item.link) {
                    "Referral" -> onPrizeReferralClick()
                    else -> onPrizeMissionClick()
                }
                resolveInternalNavigationRoute(
                    actionType = item.actionType ?: "",
                    link = item.link ?: ""
                )
                    ?.let { route ->
                        onNavigateToRoute(route)
                    }
            } else {
                onNavigateToWebView(item.link ?: "", null)
            }
        }

    // The top bar's right icon acts as the back button.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.prize_screen_title),
                rightIconId = R.drawable.ic_arrow_right,
                backgroundColor = gray_12,
                onRightIconClick = onBack
            )
        },
        containerColor = gray_12
    ) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .padding(20.dp)
        ) {
            // Binding state.prize to a local val lets each branch smart-cast it, so the Success
            // branch can read prize.data.
            when (val prize = state.prize) {
                is DataState.Success -> {
                    // Groups are filtered by type and their info lists flattened in order. For
                    // example, groups [BANNER_LIST with 2 infos, PRIZE_CARDS with 3, BANNER_LIST
                    // with 1] give 3 banners (2 then 1) and 3 cards. The result becomes an
                    // ImmutableList to match BannerListCard's parameter type.
                    val banners = prize.data.items
                        .filter { it.type == "BANNER_LIST" }
                        .flatMap { it.info }
                        .toImmutableList()

                    // The pager is composed even when banners is empty: it then has zero pages and
                    // no indicator row. This modifier is applied to each Banner, not to the pager
                    // container.
                    BannerListCard(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .background(gray_12),
                        bannerList = banners,
                        onClick = onPrizeBannerClick
                    )

                    val cards = prize.data.items
                        .filter { it.type == "PRIZE_CARDS" }
                        .flatMap { it.info }

                    // An 8dp spacer follows every entry, including the last one and any entry that
                    // PrizeItemCard skips.
                    cards.forEach { model ->
                        PrizeItemCard(model, onClick = { onPrizeCardClick(model) })
                        Spacer(Modifier.size(8.dp))
                    }
                }

                is DataState.Error -> {
                    WelnovikErrorView(onTryAgain = onTryAgain)
                }

                is DataState.Loading -> {
                    LoadingItem(color = gray_12)
                }
            }
        }
    }
}

/**
 * Nothing is drawn when title or description is null, so such entries take no space apart from the
 * spacer the caller adds.
 */
@Composable
fun PrizeItemCard(item: PrizeItemInfoUiModel, onClick: () -> Unit) {
    if (item.title == null || item.description == null) return
    WelnovikCard(elevation = 1.dp) {
        // debounceClickable comes before the padding, so the whole padded row, not just its
        // content, responds to taps.
        Row(
            Modifier
                .fillMaxWidth()
                .debounceClickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            WelnovikIcon(
                icon = item.icon,
                modifier = Modifier.size(28.dp),
            )
            Spacer(Modifier.size(12.dp))
            // weight(1f) gives the text column all remaining width, which keeps the trailing arrow
            // at the row's end whatever the text length.
            Column(Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = item.title ?: "",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Medium,
                        fontFamily = numberFont
                    )
                )
                Text(
                    text = item.description ?: "",
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = turquoise,
                        fontFamily = numberFont
                    )
                )
            }
            WelnovikIcon(
                icon = R.drawable.ic_mini_arrow_left,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}


/**
 * Two modifiers are taken. modifier styles each individual banner page, and containerModifier
 * applies to the column holding the pager and the indicator.
 */
@Composable
internal fun BannerListCard(
    bannerList: ImmutableList<PrizeItemInfoUiModel>,
    onClick: (PrizeItemInfoUiModel) -> Unit,
    modifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
) {
    // The page count is read from the list each time it is needed, so it follows bannerList.size;
    // the pager starts on page 0.
    val pagerState = rememberPagerState(pageCount = { bannerList.size })
    Column(modifier = containerModifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A banner with null media gets an empty link string.
        HorizontalPager(pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            Banner(
                link = bannerList[page].media ?: "",
                modifier = modifier
                    .debounceClickable { onClick(bannerList[page]) }
            )
        }
        // The dot indicator appears only with two or more banners; a single banner or none shows
        // the pager alone.
        if (bannerList.size > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // There is one dot per page. The current page is 10dp in turquoise_1 and the
                // others are 6dp in gray_7, each with 3dp padding. Example: 3 banners with
                // currentPage 1 give dots of 6, 10 and 6dp.
                repeat(pagerState.pageCount) { index ->
                    val color =
                        if (pagerState.currentPage == index) turquoise_1 else gray_7
                    val size =
                        if (pagerState.currentPage == index) 10.dp else 6.dp
                    Box(
                        modifier = Modifier
                            .padding(3.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(size)
                    )
                }
            }
        }
    }
}

/**
 * Preview data: one BANNER_LIST group with a single entry that sets only an image URL, so the
 * pager shows one page without dots. It also has one PRIZE_CARDS group with two entries whose text
 * fields are all set.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun PrizeScreenPrev() {
    PreviewWrapper(content = {
        PrizeScreen(
            state = PrizeContact.State(
                prize = DataState.Success(
                    PrizeUiModel(
                        persistentListOf(
                            PrizeItemUiModel(
                                1, "BANNER_LIST", info = persistentListOf(
                                    PrizeItemInfoUiModel(
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        "https://media.example/products/banner-card-game.png"
                                    )
                                )
                            ),
                            PrizeItemUiModel(
                                2, "PRIZE_CARDS", info = persistentListOf(
                                    PrizeItemInfoUiModel(
                                        null,
                                        "xxx",
                                        "xx",
                                        "www",
                                        "ss",
                                        "aa",
                                        "xxxx"
                                    ),
                                    PrizeItemInfoUiModel(
                                        null,
                                        "vvv",
                                        "cccsdfdfbgfc",
                                        "fdsf",
                                        "pp",
                                        "ff",
                                        "dxcv"
                                    )
                                )
                            )
                        )
                    )
                )
            ),
            onBack = { },
            onTryAgain = { },
            onBannerClick = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
            onPrizeMissionClick = {},
            onPrizeReferralClick = {},

            )
    })
}

/**
 * An empty item list still takes the Success branch. The result is an empty pager and no cards,
 * shown under the top bar.
 */
@Composable
@Preview
fun EmptyPrizeScreenPrev() {
    PreviewWrapper(content = {
        PrizeScreen(
            state = PrizeContact.State(
                prize = DataState.Success(
                    PrizeUiModel(persistentListOf())
                )
            ),
            onBack = { },
            onTryAgain = { },
            onBannerClick = {},
            onNavigateToRoute = {},
            onNavigateToWebView = { _, _ -> },
            onPrizeMissionClick = {},
            onPrizeReferralClick = {},
        )
    })
}
