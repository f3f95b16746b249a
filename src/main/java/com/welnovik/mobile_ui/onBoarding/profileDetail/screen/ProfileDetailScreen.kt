/*
 * Builds the profile-detail screen and connects it to its view model. The route destructures what
 * use returns into state, effect stream and dispatch. It requests the profile once, maps each
 * effect to a navigation or snackbar callback, and hands the stateless screen lambdas that turn UI
 * actions into contract events. The screen picks its bottom button from the profile state and
 * active flag, shows the profile content on success, and shows the OTP sheet while showOtpModal is
 * set. The state only changes through dispatched events, so the screen never edits it directly.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.Gray4
import com.welnovik.designSystem.ui.theme.Gray_12
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.component.otp.WelnovikOtpSheet
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component.ProfileDetailContent
import com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel.ProfileDetailContract
import com.welnovik.mobile_ui.onBoarding.profileDetail.viewModel.ProfileDetailViewModel
import kotlinx.coroutines.launch

/**
 * Stateful entry point: owns the view model, coroutine scope, sheet state and scroll state, and
 * forwards everything else to ProfileDetailScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDetailRoute(
    viewModel: ProfileDetailViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToLogin: (isFinish: Boolean) -> Unit,
    onDisplayMessage: (message: SnackbarMessage) -> Unit,
    onNavigateToActivation: () -> Unit,
    onCopyToClipboard: (value: String) -> Unit,
) {

    WelnovikStatusBar()

    val (state, effect, dispatch) = use(viewModel = viewModel)
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to false, the OTP sheet may settle at its partially expanded
    // height rather than jumping straight to full height.
    val modalState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // Keyed on scope, modalState and dispatch, so recompositions reuse the same lambda instance
    // until one of those three changes.
    val onHideOtpModal: () -> Unit = remember(scope, modalState, dispatch) {
        {
            // The hide animation runs first, and HideOtpModal is dispatched only when that
            // coroutine completes, whether it finishes or is cancelled. The sheet is composed only
            // while state.showOtpModal is true, so clearing the flag first would remove the sheet
            // mid-animation.
            scope.launch {
                modalState.hide()
            }.invokeOnCompletion {
                dispatch(ProfileDetailContract.Event.HideOtpModal)
            }
        }
    }

    // Keyed on Unit, so the profile is requested once when the route enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        dispatch(ProfileDetailContract.Event.CollectProfileInfo)
    }

    // OnNavigateToLogin always calls onNavigateToLogin with isFinish set to false; message effects
    // are wrapped in a SnackbarMessage.
    effect.collectInLaunchedEffect {
        when (it) {
            is ProfileDetailContract.Effect.OnNavigateToLogin -> onNavigateToLogin(false)
            is ProfileDetailContract.Effect.OnDisplayMessage -> onDisplayMessage(SnackbarMessage(message = it.message))
        }
    }

    // Created in the route so the scroll position is owned by the stateful layer and passed down.
    val vScrollState = rememberScrollState()

    ProfileDetailScreen(
        state = state,
        onBack = onBack,
        scrollState = vScrollState,
        onNavigateToActivation = onNavigateToActivation,
        submitUpdateSejamRequest = {
            dispatch(ProfileDetailContract.Event.SubmitUpdateSejamRequest)
        },
        onUpdateOtpCode = { code, isFinal ->
            dispatch(
                ProfileDetailContract.Event.UpdateOtpCode(
                    value = code,
                    isFinal = isFinal,
                )
            )
        },
        onHideOtpModal = onHideOtpModal,
        onVerifyUpdateSejamRequest = {
            dispatch(
                ProfileDetailContract.Event.VerifyUpdateSejamRequest(otpCode = it)
            )
        },
        onCopyToClipboard = onCopyToClipboard,
        onFetchNationalCode = {
            dispatch(ProfileDetailContract.Event.FetchNationalCode)
        },
        modalState = modalState,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileDetailScreen(
    state: ProfileDetailContract.State,
    onBack: () -> Unit,
    scrollState: ScrollState,
    onNavigateToActivation: () -> Unit,
    submitUpdateSejamRequest: () -> Unit,
    onUpdateOtpCode: (code: String, isFinal: Boolean) -> Unit,
    onHideOtpModal: () -> Unit,
    onVerifyUpdateSejamRequest: (otpCode: String) -> Unit,
    onCopyToClipboard: (value: String) -> Unit,
    onFetchNationalCode: () -> Unit,
    modalState: SheetState
) {
    // Bottom bar rules: a loaded, active profile gets the outlined update button, which shows
    // loading while updateSejam is Loading. A loaded, inactive profile gets the filled activation
    // button. Loading or error shows no bottom bar.
    Scaffold(
        modifier = Modifier.background(Gray_12),
        topBar = {
            WelnovikTopBar(
                title = stringResource(id = R.string.user_info),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = onBack
            )
        },
        bottomBar = {
            if (state.profile is DataState.Success && state.profile.data.isActive) WelnovikBottomButton(
                text = stringResource(id = R.string.profile_detail_update_sejam_button_text),
                onClick = submitUpdateSejamRequest,
                type = WelnovikButtonType.OUTLINE,
                textColor = Gray4,
                isLoading = state.updateSejam is DataStateEmpty.Loading
            )
            else if (state.profile is DataState.Success) WelnovikBottomButton(
                text = stringResource(id = R.string.activate_user_account),
                onClick = onNavigateToActivation,
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .verticalScroll(scrollState)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A DataState.Error renders nothing inside the column; only Loading and Success
            // produce content.
            when (val profileState = state.profile) {
                is DataState.Error -> {}
                is DataState.Loading -> LoadingItem()
                is DataState.Success -> {
                    ProfileDetailContent(
                        profile = profileState.data,
                        nationalCode = state.nationalCode,
                        onCopyToClipboard = onCopyToClipboard,
                        onFetchNationalCode = onFetchNationalCode,
                    )

                    // The confirm lambda is re-created whenever state changes, so it always sends
                    // the current otpCode. The timer uses expireSeconds from a successful update
                    // response, otherwise 2 * 60 = 120 seconds. The final message stays empty
                    // until verification succeeds, and that same success marks the sheet as final.
                    if (state.showOtpModal) WelnovikOtpSheet(
                        otpText = state.otpCode,
                        onOtpTextChanged = onUpdateOtpCode,
                        buttonLoading = state.verifyUpdateSejam is DataStateEmpty.Loading,
                        sheetState = modalState,
                        onDismiss = onHideOtpModal,
                        onConfirmButtonClick = remember(onVerifyUpdateSejamRequest, state) {
                            {
                                onVerifyUpdateSejamRequest(state.otpCode)
                            }
                        },
                        onTryAgain = submitUpdateSejamRequest,
                        timerInterval = if (state.updateSejam is DataStateEmpty.Success) state.updateSejam.data.result.expireSeconds else 2 * 60,
                        isOtpVerificationFinal = state.verifyUpdateSejam is DataStateEmpty.Success,
                        finalMessage = if (state.verifyUpdateSejam is DataStateEmpty.Success) state.verifyUpdateSejam.data.result else ""
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun ProfileDetailScreenPrev() {
    // Renders the stateless screen with ProfileDetailContract.State.EMPTY and no-op callbacks, so
    // no view model or navigation is needed.
    PreviewWrapper {
        ProfileDetailScreen(
            state = ProfileDetailContract.State.EMPTY,
            onBack = {},
            scrollState = rememberScrollState(),
            onNavigateToActivation = {},
            submitUpdateSejamRequest = {},
            onUpdateOtpCode = { _, _ -> },
            onHideOtpModal = {},
            onVerifyUpdateSejamRequest = {},
            onCopyToClipboard = {},
            onFetchNationalCode = {},
            modalState = rememberModalBottomSheetState()
        )
    }
}
