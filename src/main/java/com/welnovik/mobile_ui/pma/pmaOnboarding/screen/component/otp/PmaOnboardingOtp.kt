/*
 * Shows the one-time code step of the PMA onboarding flow, driven by PmaOnboardingViewModel state.
 * PmaOnboardingOtpScreen turns user actions into dispatched Events. PmaOnboardingOtpContent draws
 * the code field and its countdown, and owns a separate TimerViewModel. Typing dispatches
 * UpdateOtpCode, and the retry action dispatches SubmitRequestPmaContractOtp with the onboarding
 * uuid. Confirming sends the code, email and address id under the "SIGN_CONTRACT" stage key. A
 * Success response whose hasError is false resets the code and closes the screen.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.otp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.welnovik.app.R
import com.welnovik.core.framwork.eventmanager.AppEvent
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designsystem.R as WelnovikDesignSystemR
import com.welnovik.mobile_ui.common.component.otp.WelnovikOtpView
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel
import com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel.ConfirmUserInfoContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingContract.Event
import com.welnovik.mobile_ui.pma.pmaOnboarding.viewModel.PmaOnboardingViewModel

/**
 * Hosts the code step. It reads state through use(viewModel) and wires the top bar, the confirm
 * button and the content callbacks to dispatched events or to the caller's callbacks.
 */
@Composable
fun PmaOnboardingOtpScreen(
    viewModel: PmaOnboardingViewModel = hiltViewModel(),
    onbUuid: String,
    userAddress: ConfirmUserInfoContract.State.NewAddress,
    onCloseOtpScreen: () -> Unit,
    onCancelClick: () -> Unit
) {
    // Destructures what use returns for this view model; only the state and the dispatcher are
    // used here.
    val (state, _, dispatcher) = use(viewModel)
    // Close the screen once the submitted code was accepted
    LaunchedEffect(state.otpResponse) {
        if (state.otpResponse is DataStateEmpty.Success &&
            (state.otpResponse.data).hasError == false) {
            // This check runs once for each new otpResponse, not on every recomposition.
            // A null hasError does not close the screen.
            dispatcher(Event.ResetOtpCode)
            // The reset is dispatched before the caller is told to close, so both happen in one
            // pass of this effect for the same accepted response.
            onCloseOtpScreen()
        }
    }

    val onCancel = remember(dispatcher, onCancelClick) {
        {
            dispatcher(Event.ResetOtpCode)
            onCancelClick()
        }
    }
    // imePadding on the Scaffold shrinks the layout by the keyboard height, which keeps the bottom
    // confirm button visible while the code is typed.
    Scaffold(
        containerColor = gray_12,
        modifier = Modifier.imePadding(),
        topBar = {
            WelnovikTopBar(
                title = stringResource(id = R.string.pma_onboarding_prx_title),
                rightIconId = WelnovikDesignSystemR.drawable.ic_arrow_right,
                leftIconId = WelnovikDesignSystemR.drawable.ic_close,
                onLeftClick = onCloseOtpScreen,
                onRightIconClick = onCancelClick,
                backgroundColor = gray_12
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(id = R.string.pma_onboarding_button_text_base_info_confirm),
                onClick = remember(state, userAddress, dispatcher) {
                    {
                        // The click lambda is remembered with state as a key, so it is rebuilt
                        // whenever state changes and always reads the current otpCode. The button
                        // is enabled only when otpCode has exactly five characters, so only a
                        // five-character code gets sent.
                        val body = hashMapOf<String, String>()
                        body["otp_code"]= state.otpCode
                        body["email_address"]= userAddress.email.value
                        // The numeric id is sent as text, for example 42 becomes "42".
                        body["address_id"]= userAddress.addressId.toString()
                        dispatcher(
                            Event.OnNextStepButtonClick(
                                stageKey = "SIGN_CONTRACT",
                                fieldKeyValue = body
                            )
                        )
                        // The analytics event is dispatched after the submit event, once per
                        // click.
                        dispatcher(Event.SendUserInteractionEvent(AppEvent.ClickButtonPmaContractsOTPSubmit))
                    }
                },
                enabled = state.otpCode.length == 5,
                backgroundColor = Color.White,
                type = WelnovikButtonType.Fill,
                textColor = gray_12
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(gray_12),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Boolean passed with each typed code is ignored; only the code text reaches the
            // view model.
            PmaOnboardingOtpContent(
                state = state,
                onOtpTextChanged = { code, _ ->
                    dispatcher(Event.UpdateOtpCode(code))
                },
                keepTimerOnDispose = { leftTime ->
                    dispatcher(Event.UpdateOtpTimer(leftTime))
                },
                onRequestContractOtp = { dispatcher(Event.SubmitRequestPmaContractOtp(onbUuid)) }

            )
        }
    }
}

/**
 * Draws the illustration and the code input. It obtains its own TimerViewModel through Hilt,
 * separate from the onboarding view model that supplies state.
 */
@Composable
fun PmaOnboardingOtpContent(
    timerViewModel: TimerViewModel = hiltViewModel(),
    state: PmaOnboardingContract.State,
    onOtpTextChanged: (String, Boolean) -> Unit,
    keepTimerOnDispose: (interval: Int) -> Unit,
    onRequestContractOtp: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so the interval read here is the
    // last value seen while visible.
    val otpTimer by timerViewModel.timerState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(top = 48.dp)
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_pma_create_otp),
            contentDescription = "Contract Signed",
        )
        // Stays null until otpResponse is Success, so hasError falls back to false and errorText
        // to an empty string.
        val responseData = (state.otpResponse as? DataStateEmpty.Success)?.data

        // timerInterval uses expireSeconds from a successful code request; otherwise it is 120.
        // Before any request, while loading, or when expireSeconds is null, the interval is 120; a
        // success with expireSeconds 90 gives 90. The spinner shows only while
        // pmaContractRequestOtp is Loading.
        WelnovikOtpView(
            otpText = state.otpCode,
            onOtpTextChanged = onOtpTextChanged,
            onTryAgain = { onRequestContractOtp() },
            buttonLoading = state.pmaContractRequestOtp == DataStateEmpty.Loading,
            onConfirmButtonClick = {},
            timerInterval = state.pmaContractRequestOtp.let {
                (it as? DataStateEmpty.Success)?.data?.result?.expireSeconds ?: 120
            },
            hasError = responseData?.hasError ?: false,
            errorText = responseData?.message ?: "",
            )
        Spacer(modifier = Modifier.size(12.dp))
    }
    // Hand the remaining timer interval back when leaving the composition
    DisposableEffect(otpTimer.interval) {
        // Because the effect is keyed on the interval, it is disposed and restarted on every
        // change of that value as well as when leaving. Each disposal dispatches UpdateOtpTimer
        // through keepTimerOnDispose.
        onDispose {
            keepTimerOnDispose(otpTimer.interval)
        }
    }
}
