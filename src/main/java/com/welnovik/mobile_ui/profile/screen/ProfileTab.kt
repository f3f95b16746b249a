/*
 * Builds the profile tab. ProfileRoute collects state and effects from the profile view model. It
 * turns each user action into a navigation callback plus an analytics event, and passes plain
 * values and lambdas down to ProfileTab. ProfileTab lays out the header, banner, sections, logout
 * button and version label in one scrolling column, and draws the biometric dialogs when their
 * flags are set. Logout starts an activity-result launcher with the logout view model's
 * end-session intent; when a result returns, the launcher clears the auth cache and bank account
 * state and then relaunches to login.
 */
package com.welnovik.mobile_ui.profile.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.general.model.ProfileSettingUiModel
import com.welnovik.domain.repository.profile.model.ProfileUiModel
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.BankAccountViewModel
import com.welnovik.mobile_ui.common.auth.logout.LogoutViewModel
import com.welnovik.mobile_ui.common.component.rememberFingerPrintPrompt
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.launcherForActivityResult
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.bioAuth.screen.getPromptInfo
import com.welnovik.mobile_ui.profile.screen.component.ProfileHeaderBanner
import com.welnovik.mobile_ui.profile.screen.component.ProfileTabHeader
import com.welnovik.mobile_ui.profile.screen.component.ProfileTabSections
import com.welnovik.mobile_ui.profile.screen.dialog.DisableBioAuthDialog
import com.welnovik.mobile_ui.profile.screen.dialog.EnableBioAuthDialog
import com.welnovik.mobile_ui.profile.viewModel.ProfileContract.Effect
import com.welnovik.mobile_ui.profile.viewModel.ProfileContract.Event
import com.welnovik.mobile_ui.profile.viewModel.ProfileViewModel
import kotlinx.coroutines.launch

/**
 * The profile view model comes from Hilt by default, but the bank account view model must be
 * passed in by the caller, so the instance it clears on logout is the one the caller holds.
 */
@Composable
fun ProfileRoute(
    viewModel: ProfileViewModel = hiltViewModel(),
    bankAccountViewModel: BankAccountViewModel,
    onUserInfoClick: () -> Unit,
    onRelaunchToLogin: (Boolean) -> Unit,
    onNavigateToActivation: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onNavigateToReferral: () -> Unit,
    onNavigateToVoucher: () -> Unit,
    onNavigateToFundTransactions: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    onOpenDialer: (phone: String) -> Unit,
    onToggleSoftUpdateSheet: (updateText: String) -> Unit,
    onNavigateToPrize: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToFaqCategories: () -> Unit,
    onNavigateToRegulations: () -> Unit,
    openWebView: (String) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier,
) {
    WelnovikStatusBar()
    // State feeds ProfileTab's inputs, the effect stream is collected below, and the dispatcher
    // sends profile Events for data loading, biometric toggles and analytics.
    val (state, effect, dispatcher) = use(viewModel)
    // Only the dispatcher of the bank account view model is used here, to reset its account state
    // once logout completes.
    val (_, _, bankAccountDispatcher) = use(bankAccountViewModel)
    val coroutineScope = rememberCoroutineScope()
    val logoutViewModel: LogoutViewModel = hiltViewModel()
    // The result lambda takes no result value, so any return from the end-session activity
    // triggers cleanup. Inside one coroutine, the auth cache and account state are cleared first,
    // and only after those calls return is onRelaunchToLogin(true) called.
    val launcher = launcherForActivityResult {
        coroutineScope.launch {
            logoutViewModel.clearAuthCache()
            bankAccountDispatcher(BankAccountContract.Event.ClearAccountState)
            onRelaunchToLogin(true)
        }
    }
    // The intent is read during composition. When it is null, onLogout does nothing, yet onExit
    // below still dispatches the logout click event.
    val logout = logoutViewModel.endSessionIntent
    val onLogout = {
        if (logout != null) {
            launcher.launch(logout)
        }
    }
    // A login effect relaunches with false, whereas the logout path above relaunches with true.
    // The flag is the only difference between the two routes back to login.
    effect.collectInLaunchedEffect { effect ->
        when (effect) {
            is Effect.OnNavigateToLogin -> {
                onRelaunchToLogin(false)
            }

            is Effect.OnDisplayMessage -> {
                onDisplayMessage(
                    SnackbarMessage(effect.message)
                )
            }
        }
    }
    // The Unit key makes this run once each time the route enters composition, not on
    // recomposition. Initial data is requested before the visit event is sent.
    LaunchedEffect(Unit) {
        dispatcher(Event.FetchInitialData)
        dispatcher(Event.SubmitVisitEvent)
    }

    // The lambda dispatches OnBioAuthEnableEnrollment back into the view model. The returned
    // manager can be null, and then the safe call in onEnableBioAuth below makes the enable button
    // do nothing.
    val promptManger = rememberFingerPrintPrompt({
        dispatcher(Event.OnBioAuthEnableEnrollment)
    })
    // The prompt text is resolved here in composition because stringResource cannot be called from
    // the click lambda that later starts authentication.
    val enableBioAuthPromptInfo = getPromptInfo(
        title = stringResource(R.string.bio_config_prompt_title),
        subTitle = stringResource(R.string.bio_config_prompt_sub_title),
        buttonText = stringResource(R.string.bio_config_prompt_button_text)
    )

    // The sheet text is resolved ahead of time for the same reason: the click lambda that passes
    // it on is not composable.
    val updateDialogText = stringResource(R.string.soft_update_sheet_desc)
    // The scroll state is remembered at the route level and handed down, so ProfileTab's column
    // keeps its position across recompositions.
    val vScrollState = rememberScrollState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The right-hand arrow icon is wired to onBack.
        WelnovikTopBar(
            title = stringResource(R.string.profile_screen_title),
            rightIconId = R.drawable.ic_arrow_right,
            onRightIconClick = onBack
        )
        // Most navigation callbacks run the navigation first and then dispatch their analytics
        // event. Voucher and generic route navigation dispatch no event. The Boolean that
        // `onToggleSoftUpdateSheet` receives is ignored, and the sheet always gets the resolved
        // description text. The disable dialog is always given false for its loading flag, so its
        // button never shows loading. The dialer receives `state.supportPhoneNumber` as is, which
        // may be empty.
        ProfileTab(
            profile = state.profile,
            profileSetting = state.profileSetting,
            softUpdateExist = state.softUpdateExist,
            bioAuthToggle = state.bioAuthToggle,
            showEnableBioAuthEnrollmentDialog = state.showEnableBioAuthEnrollmentDialog,
            showDisableBioAuthEnrollmentDialog = state.showDisableBioAuthEnrollmentDialog,
            onBioAuthCheckedChanged = {
                dispatcher(Event.OnToggleBioAuthSwitch(it))
            },
            onDismissEnableBioAuthDialog = {
                dispatcher(Event.OnToggleEnableBioAuth(show = false))
            },
            onEnableBioAuthButtonLoading = state.enableBioAuthDialogButtonLoading,
            onEnableBioAuth = { promptManger?.authenticate(enableBioAuthPromptInfo) },
            onDismissDisableBioAuthDialog = {
                dispatcher(Event.OnToggleDisableBioAuth(show = false))
            },
            onDisableBioAuthButtonLoading = false,
            onDisableBioAuth = {
                dispatcher(Event.OnBioAuthDisableEnrollment)
            },
            onUserInfoClick = {
                onUserInfoClick()
                dispatcher(Event.OnUserInfoClickEvent)
            },
            onExit = {
                onLogout()
                dispatcher(Event.OnProfileLogoutClickEvent)
            },
            onNavigateToActivation = {
                onNavigateToActivation()
                dispatcher(Event.OnActivationClickEvent)
            },
            onNavigateToHistory = {
                onNavigateToHistory()
                dispatcher(Event.OnHistoryClickEvent)
            },
            onNavigateToFundTransactions = {
                onNavigateToFundTransactions()
                dispatcher(Event.OnFundTransactionsClickEvent)
            },
            onNavigateToReferral = {
                onNavigateToReferral()
                dispatcher(Event.OnReferralClickEvent)
            },
            onNavigateToVoucher = onNavigateToVoucher,
            onOpenDialer = {
                onOpenDialer(state.supportPhoneNumber)
                dispatcher(Event.OnCallSupportClickEvent)
            },
            onNavigateToPrize = {
                onNavigateToPrize()
                dispatcher(Event.OnNavigateToPrizeClickEvent)
            },
            onToggleSoftUpdateSheet = {
                onToggleSoftUpdateSheet(updateDialogText)
                dispatcher(Event.OnProfileUpdateClickEvent)
            },
            scrollState = vScrollState,
            onNavigateToRoute = onNavigateToRoute,
            onNavigateToFaqCategories = {
                onNavigateToFaqCategories()
                dispatcher(Event.OnProfileFaqClickEvent)
            },
            onNavigateToRegulations = {
                onNavigateToRegulations()
                dispatcher(Event.OnProfileRegulationClickEvent)
            },
            openWebView = openWebView
        )
    }
}

/**
 * Stateless layout. Every value arrives as a parameter and every action leaves through a callback,
 * so it can be previewed or tested without view models.
 */
@Composable
fun ProfileTab(
    profile: DataState<ProfileUiModel>,
    profileSetting: DataState<ProfileSettingUiModel>,
    softUpdateExist: Boolean,
    bioAuthToggle: Boolean,
    showEnableBioAuthEnrollmentDialog: Boolean,
    showDisableBioAuthEnrollmentDialog: Boolean,
    onBioAuthCheckedChanged: (Boolean) -> Unit,
    onDismissEnableBioAuthDialog: () -> Unit,
    onEnableBioAuthButtonLoading: Boolean,
    onEnableBioAuth: () -> Unit,
    onDismissDisableBioAuthDialog: () -> Unit,
    onDisableBioAuthButtonLoading: Boolean,
    onDisableBioAuth: () -> Unit,
    onUserInfoClick: () -> Unit,
    onExit: () -> Unit,
    onNavigateToActivation: () -> Unit,
    onNavigateToHistory: () -> Unit,
    onNavigateToFundTransactions: () -> Unit,
    onNavigateToReferral: () -> Unit,
    onNavigateToVoucher: () -> Unit,
    onOpenDialer: () -> Unit,
    onNavigateToPrize: () -> Unit,
    onToggleSoftUpdateSheet: (Boolean) -> Unit,
    scrollState: ScrollState,
    onNavigateToRoute: (String) -> Unit,
    onNavigateToFaqCategories: () -> Unit,
    onNavigateToRegulations: () -> Unit,
    openWebView: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // verticalScroll is chained onto the caller's modifier, so a caller must not wrap this column
    // in another vertical scroll container.
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Profile banner header
        ProfileTabHeader(profile, onUserInfoClick)

        // One modifier is shared so the banner gets full width with 20dp side padding, whichever
        // settings branch draws it.
        val bannerModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
        // The banner is drawn only when both profile and settings have loaded. Otherwise this slot
        // takes no space.
        ActivateOrReferralBanner(
            bannerModifier, profile, profileSetting, onNavigateToActivation, onNavigateToRoute,
            openWebView
        )

        ProfileTabSections(
            softUpdateExist = softUpdateExist,
            bioAuthToggle = bioAuthToggle,
            onBioAuthCheckedChanged = onBioAuthCheckedChanged,
            onUserInfoClick = onUserInfoClick,
            onNavigateToHistory = onNavigateToHistory,
            onNavigateToFundTransactions = onNavigateToFundTransactions,
            onNavigateToReferral = onNavigateToReferral,
            onNavigateToVoucher = onNavigateToVoucher,
            onOpenDialer = onOpenDialer,
            onNavigateToPrize = onNavigateToPrize,
            onToggleSoftUpdateSheet = onToggleSoftUpdateSheet,
            onNavigateToFaqCategories = onNavigateToFaqCategories,
            onNavigateToRegulations = onNavigateToRegulations
        )

        // Logout button
        LogoutButton(onExit)

        // version
        VersionLabel()
    }
    // The dialogs sit outside the scrolling column. Their visibility comes only from the two
    // flags, so both would show at once if both flags were true.
    if (showEnableBioAuthEnrollmentDialog) {
        EnableBioAuthDialog(
            onDismiss = onDismissEnableBioAuthDialog,
            buttonLoading = onEnableBioAuthButtonLoading,
            onButtonClick = onEnableBioAuth
        )
    }

    // The loading flag passed here comes straight from the route, which always passes false.
    if (showDisableBioAuthEnrollmentDialog) {
        DisableBioAuthDialog(
            onDismiss = onDismissDisableBioAuthDialog,
            buttonLoading = onDisableBioAuthButtonLoading,
            onButtonClick = onDisableBioAuth
        )
    }
}

/**
 * Decides which banner, if any, to show, using the user's active status and the loaded settings.
 */
@Composable
private fun ActivateOrReferralBanner(
    bannerModifier: Modifier,
    profile: DataState<ProfileUiModel>,
    profileSetting: DataState<ProfileSettingUiModel>,
    onNavigateToActivation: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    openWebView: (String) -> Unit,
) {
    // The is checks smart-cast both states, which lets .data be read below. A Loading or failed
    // state in either one shows no banner and no placeholder.
    if (profile is DataState.Success && profileSetting is DataState.Success) {
        // Active users get activeUserSetting and others get deactiveUserSetting. The two branches
        // differ only in which setting supplies the link, action and action type.
        if (profile.data.isActive) {
            ProfileHeaderBanner(
                link = profileSetting.data.activeUserSetting.bannerLink,
                modifier = bannerModifier,
                onClick = {
                    onProfileBannerClick(
                        onNavigateToActivation,
                        onNavigateToRoute,
                        openWebView,
                        profileSetting.data.activeUserSetting.action,
                        profileSetting.data.activeUserSetting.actionType
                    )
                }
            )
        } else {
            ProfileHeaderBanner(
                link = profileSetting.data.deactiveUserSetting.bannerLink,
                modifier = bannerModifier,
                onClick = {
                    onProfileBannerClick(
                        onNavigateToActivation,
                        onNavigateToRoute,
                        openWebView,
                        profileSetting.data.deactiveUserSetting.action,
                        profileSetting.data.deactiveUserSetting.actionType
                    )
                })
        }
    }
}

// INTERNAL actions navigate in-app ("ONB" opens activation); any other action opens the action type in a web view.
private fun onProfileBannerClick(
    onNavigateToActivation: () -> Unit,
    onNavigateToRoute: (String) -> Unit,
    openWebView: (String) -> Unit,
    action: String,
    actionType: String,
) {
    // The checks are exact and case-sensitive. For example, action "INTERNAL" with actionType
    // "ONB" calls onNavigateToActivation, and action "INTERNAL" with actionType "wallet" calls
    // onNavigateToRoute("wallet"). Action "internal" or any other value calls
    // openWebView(actionType), so actionType then serves as the page address.
    if (action == "INTERNAL") {
        if (actionType == "ONB")
            onNavigateToActivation()
        else onNavigateToRoute(actionType)
    } else
        openWebView(actionType)
}

/**
 * An outlined, always-enabled, full-width button with red text and border on a transparent
 * background. Its padding is 20dp on every side.
 */
@Composable
private fun LogoutButton(onExit: () -> Unit) {
    WelnovikButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        enabled = true,
        text = stringResource(R.string.exit_account),
        textColor = Color.Red,
        color = Color.Red,
        type = WelnovikButtonType.OUTLINE,
        bgColor = Color.Transparent,
        onClick = onExit
    )
}

@Composable
private fun VersionLabel() {
    // The label is the localized version string plus a space and a fixed literal, so the shown
    // version is not read from the build at runtime.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        textAlign = TextAlign.Center,
        text = stringResource(R.string.version) + " 2.8.6-01",
        style = MaterialTheme.typography.labelMedium.copy(
            color = Color.Black,
            fontWeight = FontWeight.Normal,
            fontFamily = numberFont
        )
    )
}

@Preview
@Composable
fun ActiveProfileTabPreview() {
    PreviewWrapper {

    }
}

@Preview
@Composable
fun InactiveProfileTabPreview() {
    PreviewWrapper {

    }
}

/**
 * Renders only the settings sections with no-op callbacks, with soft update shown and biometrics
 * off, without header, banner or dialogs.
 */
@Preview
@Composable
fun ProfileTabPrev() {
    PreviewWrapper {
        ProfileTabSections(
            softUpdateExist = true,
            bioAuthToggle = false,
            onBioAuthCheckedChanged = {},
            onUserInfoClick = {},
            onNavigateToHistory = {},
            onNavigateToFundTransactions = {},
            onNavigateToReferral = { },
            onNavigateToVoucher = { },
            onOpenDialer = {},
            onNavigateToPrize = { },
            onToggleSoftUpdateSheet = {},
            onNavigateToFaqCategories = {},
            onNavigateToRegulations = { }
        )
    }
}
