/*
 * Shows an OTP entry view: it takes the phone number from OtpSheetViewModel and the countdown from
 * TimerViewModel, and passes them with the caller's code, error and loading state to
 * OtpSheetContent. The timer starts on first composition and restarts on try-again. Each restart
 * clears the entered code.
 */
package com.welnovik.mobile_ui.common.component.otp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel

@Composable
fun WelnovikOtpView(
    modifier: Modifier = Modifier,
    viewModel: OtpSheetViewModel = hiltViewModel(),
    timerViewModel: TimerViewModel = hiltViewModel(),
    otpText: String,
    onOtpTextChanged: (String, Boolean) -> Unit,
    buttonLoading: Boolean,
    onConfirmButtonClick: () -> Unit,
    onTryAgain: () -> Unit,
    timerInterval: Int = 120,
    hasError: Boolean,
    errorText: String = stringResource(R.string.error_message_otp),
    otpCodeLength: Int = 5
) {
    val phone by viewModel.userPhoneNumber.collectAsState()
    val timerState by timerViewModel.timerState.collectAsState()
    val otpFocusRequester = remember { FocusRequester() }

    // Clears the code with an empty string and false, so a new countdown never shows an old code.
    fun restartTimer(newTimerInterval: Int) {
        timerViewModel.startTimer(newTimerInterval)
        onOtpTextChanged("", false)
    }

    fun onButtonClick() {
        // Confirms only on a full-length code: with the default length 5, "1234" does nothing and
        // "12345" confirms.
        if (otpText.length == otpCodeLength) {
            onConfirmButtonClick()
        }
    }

    // Start the countdown once when the view first enters composition
    LaunchedEffect(Unit) {
        restartTimer(timerInterval)
    }

    // Retrieved codes are reported with true, unlike the clear in restartTimer.
    OtpCodeRetriever(
        onOtpValueChanged = { onOtpTextChanged.invoke(it, true) },
        otpCodeLength = otpCodeLength,
    )

    OtpSheetContent(
        interval = timerState.interval,
        inProgress = timerState.inProgress,
        otpText = otpText,
        onOtpTextChanged = onOtpTextChanged,
        phoneNumber = phone,
        errorText = errorText,
        buttonLoading = buttonLoading,
        showError = hasError,
        onConfirmButtonClick = ::onButtonClick,
        onTryAgain = {
            onTryAgain()
            restartTimer(120)
        },
        otpCodeLength = otpCodeLength,
        otpFocusRequester = otpFocusRequester,
        modifier = modifier,
    )
}
