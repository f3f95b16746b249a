/*
 * Renders one activation stage as a title and, when the stage has at least one field, an OTP input
 * for its first field plus a resend row driven by a timer view model. The caller owns the OTP text
 * and receives each change through onOtpTextChanged. A resend tap resets the timer before the
 * caller's handler runs.
 */
package com.welnovik.mobile_ui.onBoarding.activation.screen.component.steps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.welnovik.app.R
import com.welnovik.designSystem.otpInput.WelnovikOtpInput
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.domain.repository.activation.model.StageUiModel
import com.welnovik.mobile_ui.common.component.otp.OtpAgainRow
import com.welnovik.mobile_ui.common.viewModel.timer.TimerState
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel

import kotlinx.collections.immutable.toImmutableList

@Composable
fun SejamStep(
    viewModel: TimerViewModel = hiltViewModel(),
    step: StageUiModel,
    otpText: String,
    onOtpTextChanged: (String, Boolean) -> Unit,
    onTrySendOtpClick: () -> Unit,
) {
    // Recomposes whenever the view model emits new timer state, so the resend row's countdown
    // stays current.
    val timerState: TimerState by viewModel.timerState.collectAsState()
    val otpFocusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once, on first composition. The emptiness check is
    // needed because the requester is attached to the OTP input only when a field exists.
    LaunchedEffect(Unit) {
        if (step.fields.isNotEmpty()) otpFocusRequester.requestFocus()
    }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        ActivationStepTitle(text = step.description)
        // Only the first field is shown. With no fields, the stage shows just its title.
        step.fields.firstOrNull()?.let { field ->
            val messages =
                field.message?.let { newMessage -> mutableListOf(WelnovikTextFieldMessageItem(newMessage, R.drawable.ic_close_circle,TextFieldMessageType.ERROR)) }
                    ?: mutableListOf()
            // A null maxLength falls back to 5 boxes. Input stays editable only while infoStatus
            // is exactly "OPEN".
            WelnovikOtpInput(
                modifier = Modifier.focusRequester(otpFocusRequester),
                otpText = otpText,
                otpCount = field.maxLength ?: 5,
                enabled = step.infoStatus == "OPEN",
                isError = field.message.isNullOrEmpty().not(),
                onOtpTextChanged = onOtpTextChanged,
                onOtpTextCompleted = {},
                messages = messages.toImmutableList(),
            )
            // The remembered lambda keeps its identity until viewModel or the callback changes.
            // The timer is reset first, so the countdown restarts as the resend begins.
            OtpAgainRow(
                timer = timerState.interval,
                inProgressTimer = timerState.inProgress,
                onTrySendOtpClick = remember(viewModel, onTrySendOtpClick) {
                    {
                        viewModel.resetTimer()
                        onTrySendOtpClick()
                    }
                }
            )
        }
    }
}
