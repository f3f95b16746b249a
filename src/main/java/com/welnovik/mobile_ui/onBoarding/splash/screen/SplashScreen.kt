/*
 * Runs the onboarding splash screen. SplashRoute takes state, a stream of one-shot effects and a
 * dispatch function from a Hilt view model, passes the state to the stateless SplashScreen, and
 * turns effects into navigation, a biometric prompt or a snackbar. On every ON_START the lifecycle
 * observer in TriggerOnStart either expands a VPN warning sheet or dispatches FetchInitialData; if
 * the sheet opens, the fetch waits until the user confirms it. SplashScreen picks a loading
 * indicator, a retry sheet, or the hard update dialog and store sheet from the settings DataState.
 * The update dialog and the store sheet take turns through the view model's toggle events.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.biometric.BiometricPrompt
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.WelnovikLoading
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.FullScreenLogo
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.NotificationPermissionEffect
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.domain.repository.general.model.AppSettingUiModel
import com.welnovik.domain.repository.general.model.StoreUiModel
import com.welnovik.mobile_ui.common.isVpnActive
import com.welnovik.mobile_ui.common.openAppStore
import com.welnovik.mobile_ui.common.component.rememberFingerPrintPrompt
import com.welnovik.mobile_ui.common.component.sheet.vpn.WelnovikConnectedVpnSheet
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.home.screen.component.AppStoresSheet
import com.welnovik.mobile_ui.onBoarding.bioAuth.screen.getPromptInfo
import com.welnovik.mobile_ui.onBoarding.splash.screen.component.WelnovikTryAgainSheet
import com.welnovik.mobile_ui.onBoarding.splash.screen.component.HardUpdateDialog
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.Effect
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.Event.FetchInitialData
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.Event.OnToggleAppStoreSheet
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract.Event.OnToggleHardUpdateDialog
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

@Composable
fun SplashRoute(
    viewModel: SplashViewModel = hiltViewModel(),
    onNavigateToMain: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onReplaceWithLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit
) {
    WelnovikStatusBar(turquoise)

    // Everything below runs on these three values: state drives SplashScreen, effect is collected
    // for navigation, and dispatch sends every event to the view model.
    val (state, effect, dispatch) = use(viewModel)

    // Used when the store sheet opens, so the update dialog and the sheet are never shown at the
    // same time.
    val dismissHardUpdateDialog = {
        dispatch(OnToggleHardUpdateDialog(false))
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Each sheet gets its own state, so it can animate and be hidden without affecting the others.
    val appStoresSheetState = rememberModalBottomSheetState()
    val tryAgainSheetState = rememberModalBottomSheetState()
    val vpnConnectedSheetState = rememberModalBottomSheetState()
    // Hides the store sheet if it is showing, then closes the update dialog when the sheet is
    // being shown, or brings the dialog back when the sheet is closed. Only after that job
    // ends is the new visibility dispatched, so the sheet animates out before it leaves
    // composition. invokeOnCompletion also runs if the job is cancelled, so the dispatch still
    // happens then.
    val onToggleAppStoreSheet: (Boolean) -> Unit =  { visible: Boolean ->
        scope.launch {
            if (state.showAppStoreSheet)
                appStoresSheetState.hide()
            if (visible) dismissHardUpdateDialog() else dispatch(OnToggleHardUpdateDialog(true))
        }.invokeOnCompletion {
            dispatch(OnToggleAppStoreSheet(visible))
        }
    }

    // Read again on each recomposition. It decides whether ON_START shows the warning sheet and
    // whether that sheet is composed at all.
    val vpnActive = isVpnActive(context)

    // The authentication result is ignored: any success goes straight to the main screen.
    val onAuthSuccess = { r: BiometricPrompt.AuthenticationResult ->
        onNavigateToMain()
    }
    // A failed check calls onReplaceWithLogin, not the onNavigateToLogin used by the
    // OnNavigateToLogin effect.
    val onAuthFailure = { onReplaceWithLogin() }
    // Can be null. Every authenticate call below uses a safe call, so with no prompt nothing
    // happens.
    val biometricPrompt = rememberFingerPrintPrompt(
        onAuthSuccess = onAuthSuccess,
        onAuthFail = onAuthFailure
    )

    val promptInfo = getPromptInfo(
        title = stringResource(id = R.string.login_bio_auth_title),
        subTitle = stringResource(id = R.string.bio_config_prompt_sub_title),
        buttonText = stringResource(id = R.string.bio_config_prompt_button_text)
    )

    // Navigation here is either direct or deferred: with a biometric check, the screen changes
    // only from the prompt's success or failure callback.
    effect.collectInLaunchedEffect {
        when (it) {
            is Effect.NavigateToNextScreen -> {
                if (it.isBioCheckNeeded)
                    // If biometricPrompt is null the screen stays put. The fingerprint button then
                    // does nothing either, since it uses the same prompt.
                    biometricPrompt?.authenticate(promptInfo)
                else
                    onNavigateToMain()
            }

            is Effect.OnNavigateToLogin -> onNavigateToLogin()
            is Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(it.message))
            }
        }
    }

    // With a VPN active, the settings fetch is held back until the user dismisses the warning
    // sheet. Without one, it is dispatched at once.
    val onVpnChecked: () -> Unit = {
        if (vpnActive)
            scope.launch {
                vpnConnectedSheetState.expand()
            }
        else
            dispatch(FetchInitialData)
    }

    // The callback fires on every ON_START, so coming back from the background checks the VPN
    // again and refetches the settings.
    TriggerOnStart(
        onVpnChecked
    )

    val setting = state.setting
    val showHardUpdateDialog = state.showHardUpdateDialog
    val showAppStoreSheet = state.showAppStoreSheet
    val showBioCheckButton = state.showBioCheckButton
    // onStoreUpdateClick opens the chosen store with its own link and package name.
    SplashScreen(
        setting = setting,
        showHardUpdateDialog = showHardUpdateDialog,
        showAppStoreSheet = showAppStoreSheet,
        showBioCheckButton = showBioCheckButton,
        sheetState = appStoresSheetState,
        tryAgainSheetState = tryAgainSheetState,
        onToggleAppStoreSheet = onToggleAppStoreSheet,
        onStoreUpdateClick = {
            context.openAppStore(
                link = it.link,
                packageName = it.packageName
            )
        },
        onFetchInitialData = { dispatch(FetchInitialData) },
        onBioCheckClick = { biometricPrompt?.authenticate(promptInfo) }
    )
    // The hide runs in a coroutine, but the fetch is dispatched straight away, without waiting for
    // the sheet's animation to finish.
    if (vpnActive) {
        WelnovikConnectedVpnSheet(sheetState = vpnConnectedSheetState) {
            scope.launch {
                vpnConnectedSheetState.hide()
            }
            dispatch(FetchInitialData)
        }
    }
}

/**
 * Attaches an observer to the current lifecycle owner. A lifecycle that is already started sends
 * ON_START to a newly added observer, so the callback also fires on first composition. A new owner
 * disposes the old observer before registering again.
 */
@Composable
fun TriggerOnStart(onStartScreen: () -> Unit) {
    val lifeCycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                onStartScreen()
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Holds no state of its own. Every visibility flag and action comes from the caller, which lets
 * the preview below drive it with constants.
 */
@Composable
fun SplashScreen(
    setting: DataState<AppSettingUiModel>,
    showHardUpdateDialog: Boolean,
    showAppStoreSheet: Boolean,
    showBioCheckButton: Boolean,
    sheetState: SheetState,
    tryAgainSheetState: SheetState,
    onToggleAppStoreSheet: (visible: Boolean) -> Unit,
    onStoreUpdateClick: (store: StoreUiModel) -> Unit,
    onFetchInitialData: () -> Unit,
    onBioCheckClick: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        FullScreenLogo()
        // The fingerprint button sits 100dp above the bottom edge, over the logo, and fades in and
        // out with showBioCheckButton.
        AnimatedVisibility(
            showBioCheckButton, modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 100.dp)
        ) {
            // The 30dp corner radius is half of the 60dp size, so the white background and its
            // clip form a circle around the 40dp icon.
            WelnovikIcon(
                icon = R.drawable.ic_fingerprint,
                iconModifier = Modifier
                    .size(40.dp),
                modifier = Modifier
                    .size(60.dp)
                    .background(Color.White, RoundedCornerShape(30.dp))
                    .clip(RoundedCornerShape(30.dp))
                    .debounceClickable { onBioCheckClick() }
            )
        }
    }
    // The choice below is drawn on top of the logo box, which stays visible in every state.
    when (setting) {
        is DataState.Error -> WelnovikTryAgainSheet(
            sheetState = tryAgainSheetState,
            onDismiss = {},
            onTryAgainClick = onFetchInitialData
        )

        is DataState.Loading -> Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The white indicator fills the screen but sits at the bottom center, 60dp up, so it
            // stays clear of the logo.
            WelnovikLoading(
                modifier = Modifier.padding(bottom = 60.dp),
                containerModifier = Modifier.fillMaxSize(),
                color = Color.White,
                contentAlignment = Alignment.BottomCenter
            )
        }

        is DataState.Success -> {
            // The first callback does nothing. The second opens the store sheet through
            // onToggleAppStoreSheet(true), which also closes this dialog.
            if (showHardUpdateDialog)
                HardUpdateDialog(
                    {},
                    { onToggleAppStoreSheet(true) },
                    setting.data.releaseNote.toImmutableList()
                )
            // App Store Sheet
            if (showAppStoreSheet) {
                // Dismissing the sheet calls onToggleAppStoreSheet(false), which shows the update
                // dialog again. The user can switch between the two but cannot leave both closed.
                AppStoresSheet(
                    sheetState = sheetState,
                    storeList = setting.data.stores.toImmutableList(),
                    onDismiss = { onToggleAppStoreSheet(false) },
                    onStoreUpdateClick = onStoreUpdateClick
                )
            }

        }
    }
    // Composed after the state branch, so it is present whether loading, failed or loaded.
    NotificationPermissionEffect {}
}

@Preview
@Composable
fun SplashScreenPrev() {
    PreviewWrapper {
        // Shows the loading state with every flag off and no-op callbacks, so nothing in the
        // preview can change the state.
        SplashScreen(
            DataState.Loading,
            false,
            false,
            false,
            rememberModalBottomSheetState(),
            rememberModalBottomSheetState(),
            {},
            {},
            {},
            {}
        )
    }
}
