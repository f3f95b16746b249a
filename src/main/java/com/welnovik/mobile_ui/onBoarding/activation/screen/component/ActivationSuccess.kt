package com.welnovik.mobile_ui.onBoarding.activation.screen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.timeline.WelnovikTimeLine
import com.welnovik.designSystem.timeline.TimeLineStep
import com.welnovik.domain.repository.activation.model.ActivationTimeLineUiModel
import com.welnovik.domain.usecase.core.validation.PasswordValidationResult
import com.welnovik.mobile_ui.onBoarding.activation.model.ActivationStageType
import com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps.MessageStep
import com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps.NationalCodeStep
import com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps.SejamStep
import com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps.SetPasswordStep
import com.welnovik.mobile_ui.onBoarding.activation.viewModel.ActivationCredentials

import kotlinx.collections.immutable.ImmutableList

/**
 * Displays the content for a successful activation stage.
 *
 * This Composable is responsible for rendering the timeline and the current active step
 * within the activation process. It conditionally displays specific step components
 * (National Code, SEJAM OTP, Set Password, or Message) based on the `currentStage`
 * provided in [timeLineData].
 *
 * @param timeLineData The data model containing the list of activation stages
 * and the `currentStage` identifier, used to determine which specific content step to render.
 * @param timeLineSteps The list of [TimeLineStep] objects used to render the timeline component.
 * @param credentials The current form data ([ActivationCredentials]) for all input fields.
 * @param passwordValidationResult The validation result for the password input.
 * @param onNationalCodeChanged Callback triggered when the National Code text changes.
 * @param onOtpTextChanged Callback triggered when the OTP text changes.
 * @param onPasswordChanged Callback triggered when the password text changes.
 * @param onConfirmPasswordChanged Callback triggered when the password confirmation text changes.
 */
@Composable
fun ActivationSuccess(
    timeLineData: ActivationTimeLineUiModel,
    timeLineSteps: ImmutableList<TimeLineStep>?,
    credentials: ActivationCredentials,
    passwordValidationResult: PasswordValidationResult,
    // Event Handlers for form fields
    onNationalCodeChanged: (String) -> Unit,
    onOtpTextChanged: (String, Boolean) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onConfirmPasswordChanged: (String) -> Unit,
) {
    // 1. Display the activation timeline when steps are available
    timeLineSteps?.let {
        // Nothing wraps the timeline and the column, so the caller's layout places these two
        // siblings. A null list skips only the timeline.
        WelnovikTimeLine(
            steps = it,
            modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 64.dp)
        )
    }

    // 2. Column for displaying the content of the current step
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If several stages share the current key, the first one wins. If none match, the column
        // stays empty rather than failing.
        val stage = timeLineData.stages.firstOrNull {
            it.key == timeLineData.currentStage
        }
        stage?.let {
            // Keys are compared with enum constant names as plain strings, so a key that differs
            // in case or spelling falls through every branch and renders nothing.
            when (it.key) {
                ActivationStageType.NationalCode.name -> {
                    NationalCodeStep(
                        step = stage,
                        nationalCode = credentials.nationalCode,
                        onNationalCodeChanged = onNationalCodeChanged
                    )
                }

                // Unlike the other field callbacks, the OTP callback passes a Boolean along with
                // the text.
                ActivationStageType.Sejam.name -> {
                    SejamStep(
                        step = stage,
                        otpText = credentials.otpCode,
                        onOtpTextChanged = onOtpTextChanged,
                        onTrySendOtpClick = { }
                    )
                }

                // Password validation is not computed here. The given result is handed to this
                // step as is.
                ActivationStageType.SetPassword.name -> {
                    SetPasswordStep(
                        step = stage,
                        password = credentials.password,
                        confirmPassword = credentials.confirmPassword,
                        passwordValidationResult = passwordValidationResult,
                        onPasswordChanged = onPasswordChanged,
                        onConfirmPasswordChanged = onConfirmPasswordChanged
                    )
                }

                // The message stage gets only the stage itself, with no credentials or callbacks.
                ActivationStageType.Message.name -> {
                    MessageStep(step = stage)
                }
            }
        }
    }
}
