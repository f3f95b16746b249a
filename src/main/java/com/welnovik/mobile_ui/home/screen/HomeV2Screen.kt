/*
 * Renders the home screen in two layers. HomeV2Route collects the view model's flows into Compose
 * state and passes the plain values, plus view-model method references, to HomeV2Screen, which
 * holds almost no state of its own. HomeV2Screen branches on the homeSettings DataState to show a
 * loader, an error view or a lazy list whose rows are drawn by HomeV2ItemContent; the other
 * per-section states pass through unchanged for those rows to read. A dismissable soft-update card
 * overlays the bottom of the content, and the referral sheet is shown whenever the view model's
 * flag is set. Two helpers at the end turn tile types and banner ids into analytics events.
 */
package com.welnovik.mobile_ui.home.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.domain.repository.general.model.VideoUiModel
import com.welnovik.domain.repository.home.model.HomeCardTilesItem
import com.welnovik.domain.repository.home.model.HomeV2Item
import com.welnovik.mobile_ui.bank.bankTab.WelnovikPullToRefreshLayout
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.home.screen.component.SoftUpdateCard
import com.welnovik.mobile_ui.home.viewModel.HomeV2ViewModel
import com.welnovik.mobile_ui.home.viewModel.model.HomeAssetsUiModel
import com.welnovik.mobile_ui.onBoarding.referral.sheet.ReferralSheet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry point that wires the view model to the stateless screen; navigation and snackbar display
 * are left to the caller through the lambda parameters.
 */
@Composable
fun HomeV2Route(
    modifier: Modifier = Modifier,
    viewModel: HomeV2ViewModel = hiltViewModel(),
    onRelaunchToLogin: () -> Unit,
    onPlayVideo: (videoUrl: String) -> Unit,
    navigateToChatbotScreen: () -> Unit,
    navigateToBnplCardsScreen: () -> Unit,
    showUpdateDialog: (message: String) -> Unit,
    navigateToRoute: (route: String) -> Unit,
    navigateWithWebView: (url: String, webViewRoute: String?) -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
) {
    WelnovikStatusBar(color = Gray_12)

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so these
    // values stop updating in the background; reading each one here makes this composable
    // recompose when any of them changes.
    val homeSettings by viewModel.homeSettings.collectAsStateWithLifecycle()
    val profileName by viewModel.profileName.collectAsStateWithLifecycle()
    val userLevel by viewModel.userLevel.collectAsStateWithLifecycle()
    val cardListGroup by viewModel.cardListGroup.collectAsStateWithLifecycle()
    val video by viewModel.video.collectAsStateWithLifecycle()
    val cardTiles by viewModel.cardTiles.collectAsStateWithLifecycle()
    val showPendingOrder by viewModel.showPendingOrdersItem.collectAsStateWithLifecycle()
    val softUpdateExist by viewModel.softUpdateExist.collectAsStateWithLifecycle()
    val mission by viewModel.mission.collectAsStateWithLifecycle()
    val showReferralDialog by viewModel.showReferralSheet.collectAsStateWithLifecycle()
    val assetsItems by viewModel.assetsItems.collectAsStateWithLifecycle()
    // navigateToLogin is treated as a one-off signal rather than held state: each emission calls
    // onRelaunchToLogin.
    viewModel.navigateToLogin.collectInLaunchedEffect {
        onRelaunchToLogin()
    }

    // A null profileName falls back to a fixed display string and a null userLevel to 0, so the
    // screen never sees nulls; onDisplayMessage wraps plain strings in SnackbarMessage here, which
    // keeps that type out of HomeV2Screen.
    HomeV2Screen(
        modifier = modifier,
        homeSettings = homeSettings,
        onDisplayMessage = { message -> onDisplayMessage(SnackbarMessage(message)) },
        refresh = viewModel::refreshHomeData,
        onRefreshUserAssets = viewModel::refreshUserAssets,
        onPlayVideo = onPlayVideo,
        navigateToBnplCardsScreen = navigateToBnplCardsScreen,
        navigateToChatbotScreen = navigateToChatbotScreen,
        showUpdateDialog = showUpdateDialog,
        showReferralDialog = showReferralDialog,
        onToggleReferralSheet = viewModel::onToggleReferralSheet,
        navigateToRoute = navigateToRoute,
        navigateWithWebView = navigateWithWebView,
        onRelaunchToLogin = onRelaunchToLogin,
        profileName = profileName ?: "کاربر فیروزه",
        userLevel = userLevel ?: 0,
        assetItems = assetsItems,
        cardListGroup = cardListGroup,
        video = video,
        cardTiles = cardTiles,
        showPendingOrder = showPendingOrder,
        mission = mission,
        softUpdateExist = softUpdateExist,
        sendUserInteractionEvent = viewModel::sendUserInteractionEvent,
    )
}

/**
 * Apart from the saveable soft-update flag and the sheet state, everything the screen shows comes
 * in as parameters, and every user action goes out through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun HomeV2Screen(
    modifier: Modifier = Modifier,
    homeSettings: DataState<ImmutableList<HomeV2Item>>,
    onDisplayMessage: (message: String) -> Unit,
    refresh: () -> Unit,
    onRefreshUserAssets: () -> Unit,
    onPlayVideo: (videoUrl: String) -> Unit,
    navigateToBnplCardsScreen: () -> Unit,
    navigateToChatbotScreen: () -> Unit,
    showUpdateDialog: (message: String) -> Unit,
    showReferralDialog: Boolean,
    onToggleReferralSheet: (isVisible: Boolean) -> Unit,
    navigateToRoute: (route: String) -> Unit,
    navigateWithWebView: (url: String, webViewRoute: String?) -> Unit,
    onRelaunchToLogin: () -> Unit,
    profileName: String,
    userLevel: Int,
    assetItems: PersistentList<DataState<HomeAssetsUiModel>>,
    cardListGroup: DataState<ImmutableList<HomeV2Item.HomeBanners>>,
    video: DataState<VideoUiModel>,
    cardTiles: DataState<ImmutableList<HomeCardTilesItem>>,
    showPendingOrder: DataState<Boolean>,
    mission: DataState<HomeV2Item.HomeMissionCard>,
    softUpdateExist: Boolean,
    sendUserInteractionEvent: (appEvent: AppEvent, params: ImmutableList<Pair<String, String>>) -> Unit,
) {
    // In the top bar, the title and the avatar both navigate to "profile", but only a title click
    // sends an analytics event; the left icon is null, and so absent, unless userLevel is exactly
    // 2.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            WelnovikTopBar(
                modifier = Modifier.padding(bottom = 32.dp),
                title = profileName,
                rightIconId = R.drawable.ic_avatar,
                leftIconId = if (userLevel == 2) R.drawable.ic_ai else null,
                onTitleClick = {
                    sendUserInteractionEvent(AppEvent.ClickButtonNewHomeProfile, persistentListOf())
                    navigateToRoute("profile")
                },
                onRightIconClick = { navigateToRoute("profile") },
                onLeftClick = {
                    sendUserInteractionEvent(AppEvent.ClickButtonNewHomeChatbot, persistentListOf())
                    navigateToChatbotScreen()
                },
                backgroundColor = MaterialTheme.colorScheme.background,
            )
        }
    ) { paddingValues: PaddingValues ->
        WelnovikPullToRefreshLayout(
            pullToRefreshState = rememberPullToRefreshState(),
            isRefreshing = homeSettings is DataState.Loading,
            onRefresh = refresh
        ) {
            // The Box lets the soft-update card be drawn over the list content, aligned to the
            // bottom independently of the list.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The same homeSettings value drives both the pull-to-refresh indicator and this
                // branch, so a refresh that moves it to Loading replaces the whole list with the
                // loader until a result arrives.
                when (homeSettings) {
                    is DataState.Loading -> {
                        // consumeWindowInsets marks the Scaffold padding as used, so inset-aware
                        // descendants do not add the same insets a second time.
                        LoadingItem(
                            Modifier
                                .padding(paddingValues)
                                .consumeWindowInsets(paddingValues)
                        )
                    }

                    is DataState.Error -> {
                        WelnovikErrorView(
                            onTryAgain = refresh,
                            modifier = Modifier.padding(paddingValues)
                        )
                        // Keyed on the error state, so the snackbar fires when this Error first
                        // enters composition or the key changes, not on every recomposition of the
                        // error view.
                        LaunchedEffect(homeSettings) {
                            onDisplayMessage(homeSettings.errorMessage)
                        }
                    }

                    is DataState.Success -> {
                        // A Success whose data is null or empty draws nothing in this area; only
                        // the soft-update card can still appear.
                        if (homeSettings.data.isNullOrEmpty().not()) {

                            LazyColumn(
                                contentPadding = paddingValues,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // contentType uses each item's class name, so the lazy list reuses
                                // row compositions only between items of the same subtype, for
                                // example two banner entries. Each row gets the full list and its
                                // index, and invoke(index) chooses what to draw.
                                items(
                                    count = homeSettings.data.size,
                                    contentType = { index -> homeSettings.data[index]::class.simpleName },
                                ) { index ->

                                    with(HomeV2ItemContent(
                                        items = homeSettings.data,
                                        assetItems = assetItems,
                                        onRefreshUserAssets = onRefreshUserAssets,
                                        sendUserInteractionEvent = sendUserInteractionEvent,
                                        onDisplayMessage = onDisplayMessage,
                                        navigateToRoute = navigateToRoute,
                                        navigateWithWebView = navigateWithWebView,
                                        navigateToBnplCardsScreen = navigateToBnplCardsScreen,
                                        cardListGroup = cardListGroup,
                                        cardTiles = cardTiles,
                                        showPendingOrder = showPendingOrder,
                                        mission = mission,
                                        video = video,
                                        onPlayVideo = onPlayVideo,
                                    )) { invoke(index) }
                                }
                            }
                        }
                    }
                }
                // Dismissal is kept with rememberSaveable, so it survives configuration changes;
                // the card shows only while softUpdateExist is also true, and nothing in this code
                // sets the flag back to true.
                var showSoftUpdateCard: Boolean by rememberSaveable { mutableStateOf(true) }
                // Resolved here because stringResource is composable and cannot be called inside
                // the click lambda below.
                val softUpdateDesc = stringResource(id = R.string.soft_update_sheet_desc)
                // The Scaffold padding is applied before bottom alignment, so the card sits above
                // the bottom inset rather than under it.
                AnimatedVisibility(
                    visible = softUpdateExist && showSoftUpdateCard,
                    modifier = Modifier
                        .padding(paddingValues = paddingValues)
                        .align(Alignment.BottomCenter),
                ) {

                    // Closing only hides the card through the local flag; the other action logs an
                    // event, then hands the localized description to showUpdateDialog.
                    SoftUpdateCard(
                        onToggleSoftUpdateCard = {
                            showSoftUpdateCard = false
                        },
                        onToggleSoftUpdateSheet = {
                            sendUserInteractionEvent(AppEvent.ClickButtonNewHomeUpdate, persistentListOf())

                            showUpdateDialog(softUpdateDesc)
                        },
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
            }
        }

        // The sheet exists only while showReferralDialog is true. Dismissal only reports false
        // back through onToggleReferralSheet, so the sheet leaves composition once the flag the
        // view model exposes turns false. Passing true to the sheet state skips the partially
        // expanded position, so the sheet opens fully.
        if (showReferralDialog) {
            val sheetState = rememberModalBottomSheetState(true)

            ReferralSheet(
                sheetState = sheetState,
                onDismiss = { onToggleReferralSheet(false) },
                onRelaunchToLogin = onRelaunchToLogin,
                onDisplayMessage = onDisplayMessage
            )
        }
    }
}

/**
 * The tile type is matched against four literals; any other value sends no event. For example,
 * "fund" sends ClickButtonNewHomeFund, while an unknown type such as "loan" is ignored. Every
 * event sent here has an empty parameter list.
 */
internal fun sendHomeCardTileWebEngageEvent(item: HomeCardTilesItem, sendUserInteractionEvent: (AppEvent, ImmutableList<Pair<String, String>>) -> Unit) {
    when (item.type) {
        "pma" -> sendUserInteractionEvent(AppEvent.ClickButtonNewHomePma, persistentListOf())
        "bnpl" -> sendUserInteractionEvent(AppEvent.ClickButtonNewHomeCredit, persistentListOf())
        "fund" -> sendUserInteractionEvent(AppEvent.ClickButtonNewHomeFund, persistentListOf())
        "allServices" -> sendUserInteractionEvent(AppEvent.ClickButtonNewHomeAllServices, persistentListOf())
    }
}

/**
 * An objectId of exactly "ONB" sends OnboardingNewHomeStarted; any other value, null included,
 * sends ClickButtonNewHomeBanner. The "Object ID" parameter is always attached, with null turned
 * into an empty string, so null gives ClickButtonNewHomeBanner with ("Object ID" to "").
 */
internal fun sendHomeBannerWebEngageEvent(objectId: String?, sendUserInteractionEvent: (AppEvent, ImmutableList<Pair<String, String>>) -> Unit) {
    sendUserInteractionEvent(if (objectId == "ONB") AppEvent.OnboardingNewHomeStarted else AppEvent.ClickButtonNewHomeBanner, persistentListOf("Object ID" to (objectId ?: "")))
}
