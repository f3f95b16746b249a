/*
 * Runs the account-activation flow on screen. ActivationRoute gets its view model from Hilt, sends
 * the first load and visit events once, passes one-shot effects (login navigation, snackbar
 * messages) to its callbacks, and turns each user input into a contract event. ActivationScreen
 * draws a scaffold whose body follows the timeline DataState: the staged forms on success, a retry
 * view on error and a loading item while loading. Several inputs send two events in a row, the
 * value change first and then a submit, so the view model holds the new value before it acts on
 * the submit.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikStatusBar
import com.welnovik.designSystem.WelnovikTopBar
import com.welnovik.designSystem.SnackbarMessage
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.mobile_ui.common.component.WelnovikErrorView
import com.welnovik.mobile_ui.common.component.LoadingItem
import com.welnovik.mobile_ui.common.util.DataState
import com.welnovik.mobile_ui.common.util.collectInLaunchedEffect
import com.welnovik.mobile_ui.common.util.use
import com.welnovik.mobile_ui.onBoarding.activation.model.ActivationStageType
import com.welnovik.mobile_ui.onBoarding.activation.screen.component.ActivationSuccess
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationContract
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationViewModel

/**
 * fundId may be null and is passed unchanged to every FetchInitialData, both the first load and
 * each retry from the error view.
 */
@Composable
fun ActivationRoute(
    viewModel: ActivationViewModel = hiltViewModel(),
    fundId: String?,
    onBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onDisplayMessage: (SnackbarMessage) -> Unit,
    openUrlOnWebView: (url: String, title: String) -> Unit
) {
    WelnovikStatusBar()
    // use splits the view model into its current state, its effect flow and an event sender, and
    // the rest of the route works only through these three.
    val (state, effectFlow, onEvent) = use(viewModel)
    // Keyed on Unit, this block runs once each time the route enters composition, so recomposition
    // never sends the load or visit events again. A later change of fundId does not restart it
    // either.
    LaunchedEffect(Unit) {
        onEvent(ActivationContract.Event.FetchInitialData(fundId))
        onEvent(ActivationContract.Event.SubmitVisitEvent)
    }
    // Each effect maps to exactly one callback. The caller decides how to reach login, and a
    // message is wrapped in SnackbarMessage for the host to show.
    effectFlow.collectInLaunchedEffect {
        when (it) {
            is ActivationContract.Effect.OnNavigateToLogin -> {
               onNavigateToLogin()
            }

            is ActivationContract.Effect.OnDisplayMessage -> {
                onDisplayMessage(SnackbarMessage(it.message))
            }
        }
    }
    // The title is resolved here because stringResource needs a composable scope, and the
    // onRuleClick lambda below is not composable.
    val title = stringResource(R.string.fund_detail_agreement_modal_title)
    // Both flags are true only when the timeline has loaded and its currentStage string equals the
    // enum constant's name. For example, a currentStage of "Message" sets the final-stage flag.
    // While loading or on error, both flags are false. OTP submit fires only once isCompleted is
    // true, so partial codes are stored but not sent. Confirming activation sends
    // OnRevokeUserToken before calling onBack.
    ActivationScreen(
        state,
        (state.timeLine as? DataState.Success<ActivationTimeLineUiModel>)?.data?.currentStage ==
                ActivationStageType.Message.name,
        (state.timeLine as? DataState.Success<ActivationTimeLineUiModel>)?.data?.currentStage ==
                ActivationStageType.NationalCode.name,
        onBack = onBack,
        onNextStepClick = {
            onEvent(ActivationContract.Event.OnNextStepClick)
        },
        onRuleClick = {
            val link = "https://app.fundportal.example/static/media/onb.feffee274ef861fccb88.pdf"
            openUrlOnWebView(link, title)
        },
        onConfirmRule = { //check box confirm
            onEvent(ActivationContract.Event.OnToggleRuleCheckbox(it))
            onEvent(ActivationContract.Event.OnConfirmClickEvent)
        },
        onNationalCodeChanged = {
            onEvent(ActivationContract.Event.OnNationalCodeChanged(it))
            onEvent(ActivationContract.Event.OnNationalCodeSubmitClickEvent)
        },
        onOtpTextChanged = { otp, isCompleted ->
            onEvent(ActivationContract.Event.OnOtpCodeChanged(otp, isCompleted))
            if (isCompleted)
                onEvent(ActivationContract.Event.OnOTPSubmitClickEvent)
        },
        onPasswordChanged = {
            onEvent(ActivationContract.Event.OnPasswordChanged(it))
        },
        onConfirmPasswordChanged = {
            onEvent(ActivationContract.Event.OnConfirmPasswordChanged(it))
            onEvent(ActivationContract.Event.OnPasswordSetClickEvent)
        },
        onConfirmActivationClick = {
           onEvent(ActivationContract.Event.OnRevokeUserToken)
           onBack()
        },
        onFetchInitialData = {
            onEvent(ActivationContract.Event.FetchInitialData(fundId))
        }
    )
}

/**
 * The screen takes no view model, only state and callbacks, so every choice it makes can be traced
 * from its parameters.
 */
@Composable
fun ActivationScreen(
    state: ActivationContract.State,
    inFinalStage: Boolean,
    inNationalCodeStage: Boolean,
    onBack: () -> Unit,
    onNextStepClick: () -> Unit,
    onRuleClick: () -> Unit,
    onConfirmRule: (isChecked: Boolean) -> Unit,
    onNationalCodeChanged: (String) -> Unit,
    onOtpTextChanged: (String, Boolean) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
    onConfirmActivationClick: () -> Unit,
    onFetchInitialData: () -> Unit,
) {
    // In the final stage the bottom button reads "confirm" and calls onConfirmActivationClick. In
    // every other stage it reads "next step" and calls onNextStepClick. isRuleConfirmed gets a value
    // only in the national-code stage and is null elsewhere.
    Scaffold(
        topBar = {
            WelnovikTopBar(
                title = stringResource(R.string.activate_user_account),
                rightIconId = com.welnovik.designsystem.R.drawable.ic_arrow_right,
                onRightIconClick = { onBack() },
            )
        },
        bottomBar = {
            WelnovikBottomButton(
                text = stringResource(if (inFinalStage) R.string.confirm else R.string.next_step),
                onClick = if (inFinalStage) onConfirmActivationClick else onNextStepClick,
                type = WelnovikButtonType.Fill,
                textColor = Color.White,
                enabled = state.isButtonEnable,
                iconId = if (inFinalStage) null else R.drawable.ic_arrow_left_2,
                isLoading = state.isButtonLoading,
                isRuleConfirmed = if (inNationalCodeStage) state.isRuleConfirmed else null,
                onDisplayRules = onRuleClick,
                onConfirmRule = onConfirmRule
            )
        },
        containerColor = Color.White,
        content = { pad ->
            val vScrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .padding(pad)
                    .consumeWindowInsets(pad)
                    .verticalScroll(vScrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading timeLine into a local val lets the Success branch use its data through a
                // smart cast. The three branches cover the Success, Error and Loading states.
                when (val timeLine = state.timeLine) {
                    is DataState.Success -> {
                        // Only the input callbacks go down to the staged content. Moving between
                        // stages goes through the bottom button, which the scaffold owns.
                        ActivationSuccess(
                            timeLineData = timeLine.data,
                            timeLineSteps = state.timeLineSteps,
                            credentials = state.credentials,
                            passwordValidationResult = state.passwordValidation,
                            onNationalCodeChanged = onNationalCodeChanged,
                            onOtpTextChanged = onOtpTextChanged,
                            onPasswordChanged = onPasswordChanged,
                            onConfirmPasswordChanged = onConfirmPasswordChanged,
                        )
                    }

                    is DataState.Error -> WelnovikErrorView(
                        onTryAgain = onFetchInitialData
                    )

                    is DataState.Loading -> LoadingItem()
                }
            }
        }
    )
}
