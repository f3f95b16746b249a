/*
 * Builds the referral page: the entry composable wires a Hilt view model to the navigation and
 * snackbar callbacks, and a stateless screen lays out the content. State and one-off effects come
 * from the view model through `use`. User actions go back as Contract events, usually after the
 * navigation or UI action has already run. The route triggers the initial fetch and a visit event
 * on first composition. It also drives an insert-code bottom sheet, whose open flag lives in the
 * view model while its animation state lives here. Content is built from a server-ordered list of
 * typed items, and each type is matched to a card composable.
 */
package com.welnovik.mobile_ui.onBoarding.referral.page.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackBarMessageType
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.designSystem.ui.theme.Gray_7
import com.welnovik.domain.repository.general.model.ReferralBannersUiModel
import com.welnovik.domain.repository.general.model.ReferralInvitationCardUiModel
import com.welnovik.domain.repository.general.model.ReferralInvitationStepUiModel
import com.welnovik.domain.repository.general.model.ReferralInvitedPrizeUiModel
import com.welnovik.domain.repository.general.model.ReferralRulesUiModel
import com.welnovik.domain.repository.general.model.ReferralUiModel
import com.welnovik.domain.repository.home.model.BannerListInfoUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.domain.repository.profile.model.ReferralStateUiModel
import com.welnovik.mobile_ui.common.resolveInternalNavigationRoute
import com.welnovik.mobile_ui.common.shareToSocialMedia
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.component.banner.BannerListCard
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.component.InsertReferralCode
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.component.InviteFriendSteps
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.component.ReferralPrizeRow
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.component.ReferralRulesCard
import com.welnovik.mobile_ui.onBoarding.referral.page.screen.component.UserInvitationCodeCard
import com.welnovik.mobile_ui.onBoarding.referral.page.viewModel.ReferralContract
import com.welnovik.mobile_ui.onBoarding.referral.page.viewModel.ReferralViewModel
import com.welnovik.mobile_ui.onBoarding.referral.sheet.ReferralSheet

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Stateful entry point that owns the scroll state, clipboard, context, coroutine scope and sheet
 * state. It turns the view model's state into plain parameters and remembered callbacks for
 * ReferralScreen.
 */
@Composable
fun ReferralRoute(
    viewModel: ReferralViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onNavigateToPrizeScreen: () -> Unit,
    onNavigateTo: (String) -> Unit,
    onNavigateToWebView: (String, String?) -> Unit,
) {
    // Tints the status bar Gray_12, the same colour as the top bar and the Scaffold container, so
    // the page reads as one surface.
    WelnovikStatusBar(color = Gray_12)
    val vScrollState = rememberScrollState()
    val clipBoardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // The triple holds the current UI state, the effect stream and the event sender; every
    // callback below captures onEvent from here.
    val (uiState, effect, onEvent) = use(viewModel = viewModel)

    // Collect Effects
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is ReferralContract.Effect.OnNavigateToLogin -> {
                // Effects are one-off, so login navigation fires once per emitted effect rather
                // than on every recomposition.
                onNavigateToLogin()
            }

            is ReferralContract.Effect.OnDisplayMessage -> {
                // Server or validation messages become default-typed snackbars, unlike the copy
                // confirmation below, which uses SUCCESS.
                onDisplayMessage(
                    SnackbarMessage(effect.message)
                )
            }
        }
    }

    // Keyed on Unit, so it runs once each time the route enters composition. It fetches only if
    // any of the three states is not Success. Returning from the prize screen with all three
    // loaded therefore skips the network call, while a single failed part reloads everything.
    LaunchedEffect(Unit) {
        if (uiState.referral !is DataState.Success
            || uiState.inviteCount !is DataState.Success
            || uiState.profile !is DataState.Success
        )
            // One event covers referral, invite count and profile together; there is no per-part
            // fetch here.
            onEvent(ReferralContract.Event.FetchInitialData)
    }
    LaunchedEffect(Unit) {
        // Kept in its own effect so the visit is reported on every entry, even when the fetch
        // above is skipped.
        onEvent(ReferralContract.Event.SubmitVisitEvent)
    }

    val scope = rememberCoroutineScope()
    // Passing true skips the partially expanded state, so the sheet opens straight to full height.
    val referralSheetState: SheetState = rememberModalBottomSheetState(true)
    // The animation direction comes from the current uiState.showReferralSheet, not from the show
    // argument. The flag is updated through the event only in invokeOnCompletion, which runs after
    // hide() or show() finishes or the coroutine is cancelled. For example, when closing, the hide
    // animation plays first, then OnToggleReferralSheet(false) removes the sheet from composition.
    val onToggleReferralSheet: (Boolean) -> Unit = remember(scope, uiState, referralSheetState, onEvent) {
        { show ->
            scope.launch {
                if (uiState.showReferralSheet)
                    referralSheetState.hide()
                else
                    referralSheetState.show()
            }.invokeOnCompletion {
                // This call is what makes ReferralScreen compose or drop ReferralSheet, because
                // showReferralSheet is read from the view model's state.
                onEvent(ReferralContract.Event.OnToggleReferralSheet(show))
            }
        }
    }

    // Build Parameters
    val copyingToClipboardMessage: String = stringResource(R.string.general_copy_to_clip_board)
    // Resolved during composition because stringResource is composable; the callback later needs
    // it outside composition, so it is captured here.
    val referralShareTitle = stringResource(R.string.referral_screen_referral_share_title)

    // Build Callbacks

    val onBannerClick: (BannerListInfoUiModel) -> Unit = remember(onNavigateTo, onNavigateToWebView) {
        { banner ->
            val deeplink = banner.deeplink
            // Precedence: a non-blank deeplink wins. If not, an INTERNAL action is resolved to an
            // in-app route, and nothing happens when the resolver returns null. Anything else
            // opens the banner link in the web view with a null second argument.
            when {
                !deeplink.isNullOrBlank() -> onNavigateTo(deeplink)
                banner.action == "INTERNAL" -> {
                    resolveInternalNavigationRoute(banner.actionType, banner.link)?.let(onNavigateTo)
                }

                else -> onNavigateToWebView(banner.link, null)
            }
        }
    }

    // Build Screen
    ReferralScreen(
        onBack = onBack,
        referral = uiState.referral,
        profile = uiState.profile,
        inviteCount = uiState.inviteCount,
        showReferralSheet = uiState.showReferralSheet,
        onTryAgain = remember(onEvent) { { onEvent(ReferralContract.Event.FetchInitialData) } },
        onBannerItemClick = remember(onBannerClick, onEvent) {
            { item ->
                onBannerClick(item)
                // Navigation runs before the analytics event, so a slow event handler cannot delay
                // the click response.
                onEvent(ReferralContract.Event.OnReferralBannerClickEvent)
            }
        },
        onInsertReferralCodeButtonClick = remember(onToggleReferralSheet) {
            { onToggleReferralSheet(true) }
        },
        onNavigateToPrizeScreen = remember(onNavigateToPrizeScreen, onEvent) {
            {
                onNavigateToPrizeScreen()
                // Same order as banners: navigate first, then record the prize click.
                onEvent(ReferralContract.Event.OnReferralPrizeClickEvent)
            }
        },
        onCopyToClipboard = remember(clipBoardManager, onDisplayMessage, copyingToClipboardMessage, onEvent) {
            { text ->
                clipBoardManager.setText(
                    AnnotatedString(text)
                )
                // Confirms the copy with a SUCCESS snackbar built from the string resolved at
                // composition time, then reports the copy event.
                onDisplayMessage(
                    SnackbarMessage(
                        message = copyingToClipboardMessage,
                        type = SnackBarMessageType.SUCCESS
                    )
                )
                onEvent(ReferralContract.Event.OnReferralCopyCodeClickEvent)
            }
        },
        onShareInvitationCode = remember(referralShareTitle, context, onEvent) {
            { shared ->
                shareToSocialMedia(shared, referralShareTitle, context)
                // Shares with the captured title and the activity context, then reports the share
                // event.
                onEvent(ReferralContract.Event.OnReferralShareCodeClickEvent)
            }
        },
        scrollState = vScrollState,
        onToggleReferralSheet = onToggleReferralSheet,
        sheetState = referralSheetState,
        onRelaunchToLogin = onNavigateToLogin,
        onDisplayMessage = onDisplayMessage,
    )
}


/**
 * Stateless layout: the top bar's right icon acts as back. The body switches only on the referral
 * state, and the insert-code sheet is overlaid while showReferralSheet is true.
 */
@Composable
fun ReferralScreen(
    onBack: () -> Unit,
    referral: DataState<ReferralUiModel>,
    profile: DataState<ProfileUiModel>,
    inviteCount: DataState<ReferralStateUiModel>,
    showReferralSheet: Boolean,
    onTryAgain: () -> Unit,
    onBannerItemClick: (BannerListInfoUiModel) -> Unit,
    onInsertReferralCodeButtonClick: () -> Unit,
    onNavigateToPrizeScreen: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onShareInvitationCode: (String) -> Unit,
    onToggleReferralSheet: (Boolean) -> Unit,
    onRelaunchToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    scrollState: ScrollState,
    sheetState: SheetState,
) {
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.referral_screen_title),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack,
                backgroundColor = Gray_12
            )
        },
        containerColor = Gray_12
    ) { paddingValues ->
        val mModifier: Modifier = Modifier.padding(paddingValues).consumeWindowInsets(paddingValues = paddingValues)
        // Only the referral state chooses loading, error or content. Profile and invite count stay
        // wrapped in DataState and are checked inside the cards, so they can still be loading
        // while the page shows.
        when (referral) {
            is DataState.Loading ->
                LoadingItem(mModifier, Gray_12)

            is DataState.Error ->
                WelnovikErrorView(onTryAgain = onTryAgain, modifier = mModifier)

            is DataState.Success ->
                ReferralContent(
                    modifier = mModifier.verticalScroll(scrollState),
                    referral = referral.data,
                    profile = profile,
                    inviteCount = inviteCount,
                    onBannerItemClick = onBannerItemClick,
                    onInsertReferralCodeButtonClick = onInsertReferralCodeButtonClick,
                    onNavigateToPrizeScreen = onNavigateToPrizeScreen,
                    onCopyToClipboard = onCopyToClipboard,
                    onShareInvitationCode = onShareInvitationCode
                )
        }

        // Referral Sheet
        if (showReferralSheet) {
            // Dismissing goes through the same toggle as opening, so a swipe or outside tap also
            // animates the sheet closed before the flag clears.
            val onDismiss = remember(onToggleReferralSheet) {
                { onToggleReferralSheet(false) }
            }
            // Wraps plain sheet messages into default SnackbarMessage objects; remember keeps the
            // lambda stable across recompositions.
            val displayMessage = remember(onDisplayMessage) {
                { message: String ->
                    onDisplayMessage(SnackbarMessage(message))
                }
            }
            // Composed only while the flag is true, and it shares the route's sheetState so the
            // toggle's hide() and show() calls animate this sheet.
            ReferralSheet(
                sheetState = sheetState,
                onDismiss = onDismiss,
                onRelaunchToLogin = onRelaunchToLogin,
                onDisplayMessage = displayMessage
            )
        }
    }
}

/**
 * Vertical column of referral sections in the order the server lists them, with an optional
 * insert-code button above them and a fixed spacer at the end.
 */
@Composable
fun ReferralContent(
    modifier: Modifier,
    referral: ReferralUiModel,
    profile: DataState<ProfileUiModel>,
    inviteCount: DataState<ReferralStateUiModel>,
    onBannerItemClick: (BannerListInfoUiModel) -> Unit,
    onInsertReferralCodeButtonClick: () -> Unit,
    onNavigateToPrizeScreen: () -> Unit,
    onCopyToClipboard: (String) -> Unit,
    onShareInvitationCode: (String) -> Unit,
) {
    Column(
        modifier = modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hidden while the profile is loading or failed, and when the loaded profile has
        // canReferral false.
        val isEligibleToInsertReferralCode = profile is DataState.Success && profile.data.canReferral
        if (isEligibleToInsertReferralCode)
            InsertReferralCode(
                onButtonClick = onInsertReferralCodeButtonClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
            )

        // Each item goes through one when branch, and the result of map is not used. An unknown
        // type, or a type string whose model class does not match, renders nothing for that item.
        referral.items.map { item ->
            when {

                // Both sides are lowercased, so the server may send the type in any letter case,
                // for example "banner_list".
                item.type.lowercase() == "BANNER_LIST".lowercase() -> {
                    if (item is ReferralBannersUiModel) {
                        // Converts each banner entry to the home banner model so the shared
                        // BannerListCard can render it.
                        val infos = item.info.map { it.toBannerListInfoUiModel() }.toImmutableList()
                        BannerListCard(
                            info = infos,
                            onBannerItemClick = onBannerItemClick,
                            modifier = Modifier.background(Gray_12)
                        )
                    }
                }

                item.type.lowercase() == "INVITED_PRIZE_CARD".lowercase() -> {
                    if (item is ReferralInvitedPrizeUiModel)
                        // Passes inviteCount still wrapped, so the row itself handles loading or
                        // error of the count.
                        ReferralPrizeRow(
                            items = item.info,
                            inviteCount = inviteCount,
                            onNavigateToPrizeScreen = onNavigateToPrizeScreen
                        )
                }

                item.type.lowercase() == "INVITATION_CARD".lowercase() -> {
                    // Needs a loaded profile because the card shows the user's own code and URL;
                    // otherwise the section is skipped.
                    if (item is ReferralInvitationCardUiModel && profile is DataState.Success) {
                        // Joins the description and URL with a space, newline and space; for
                        // example, description "Join" and URL "u" give "Join \n u".
                        val shareText = "${item.description} \n ${profile.data.referralUrl}"
                        val onCopyCode: () -> Unit = remember(profile, onCopyToClipboard) {
                            {
                                // Copies nothing when the profile has no referral code, so no
                                // snackbar or copy event follows.
                                profile.data.referralCode?.let(onCopyToClipboard)
                            }
                        }
                        val onShareCode: () -> Unit = remember(profile, onShareInvitationCode, shareText) {
                            {
                                // Sharing is skipped when the profile has no referral URL, even
                                // though shareText was already built.
                                if (profile.data.referralUrl != null) {
                                    onShareInvitationCode(shareText)
                                }
                            }
                        }

                        UserInvitationCodeCard(
                            item = item,
                            profile = profile.data,
                            onCopyToClipboard = onCopyCode,
                            onShareInvitationCode = onShareCode
                        )
                    }
                }

                item.type.lowercase() == "INVITATION_STEP".lowercase() -> {
                    if (item is ReferralInvitationStepUiModel) {
                        // Step and rules sections each get a Gray_7 divider with 20 dp above and
                        // below to separate them from the preceding content.
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = Gray_7
                        )

                        InviteFriendSteps(
                            steps = item.info
                        )
                    }
                }

                item.type.lowercase() == "RULES".lowercase() -> {
                    if (item is ReferralRulesUiModel) {
                        HorizontalDivider(
                            modifier = Modifier.padding(vertical = 20.dp),
                            color = Gray_7
                        )

                        ReferralRulesCard(
                            rules = item.info,
                            modifier = Modifier
                        )
                    }
                }
            }
        }
        // Adds 40 dp of trailing space after the last section.
        Spacer(Modifier.size(40.dp))
    }
}

/**
 * Keeps action, actionType and media. Link is always set to an empty string, and the fifth
 * positional argument is passed as null. Click handling therefore relies on the deeplink or an
 * INTERNAL action.
 */
fun ReferralBannersUiModel.ReferralBannerInfoItemUiModel.toBannerListInfoUiModel(): BannerListInfoUiModel {
    return BannerListInfoUiModel(
        action = action,
        actionType = actionType,
        link = "",
        media = media,
        null
    )
}
