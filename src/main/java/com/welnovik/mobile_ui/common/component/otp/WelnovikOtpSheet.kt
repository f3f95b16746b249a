/*
 * Shows a bottom sheet where the user types a one-time code, with a countdown that controls when
 * another code may be requested. WelnovikOtpSheet reads the phone number and timer state from two
 * view models and starts the timer once when it first enters composition. It then passes plain
 * values and callbacks down to OtpSheetContent, which lays out the phone message, the code input,
 * the resend row and the error text. The caller owns the entered text: every edit, and any code
 * passed in through OtpCodeRetriever, goes back out through onOtpTextChanged. When
 * isOtpVerificationFinal becomes true, the content animates to a message box and the bottom button
 * switches to closing the sheet.
 */
package com.welnovik.mobile_ui.common.component.otp

import kotlinx.coroutines.delay
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.WelnovikBottomSheet
import com.welnovik.designSystem.WelnovikButtonType
import com.welnovik.designSystem.WelnovikIcon
import com.welnovik.designSystem.helper.debounceClickable
import com.welnovik.designSystem.mltiStyleText.MultiStyleText
import com.welnovik.designSystem.mltiStyleText.MultiStyleTextItem
import com.welnovik.designSystem.otpInput.WelnovikOtpInput
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.blue
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.designSystem.ui.theme.turquoise
import com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel
import kotlinx.collections.immutable.persistentListOf

/**
 * Calls onTrySendOtpClick right away only when the timer is not running, then suspends for delay
 * milliseconds in both cases. The call delay(delay) resolves to the coroutine function because a
 * Long parameter cannot be invoked.
 */
suspend fun sendOtpAfterDelay(delay: Long, inProgressTimer: Boolean, onTrySendOtpClick: () -> Unit) {
    if (!inProgressTimer)
        onTrySendOtpClick()
    delay(delay)
}

/**
 * Shows the sheet for the given code length, 5 digits by default. The first countdown lasts
 * timerInterval seconds. The button's loading state and the final message come from the caller,
 * and the sheet keeps only the error flag and the focus requester itself.
 */
@Composable
fun WelnovikOtpSheet(
    viewModel: OtpSheetViewModel = hiltViewModel(),
    timerViewModel: TimerViewModel = hiltViewModel(),
    otpText: String,
    onOtpTextChanged: (String, Boolean) -> Unit,
    buttonLoading: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    onTryAgain: () -> Unit,
    timerInterval: TimeInSecond = 120,
    otpCodeLength: Int = 5,
    isOtpVerificationFinal: Boolean = false,
    finalMessage: String? = null,
    ) {

    // A null phone number hides the sentence that names the number.
    val phone by viewModel.userPhoneNumber.collectAsState()
    val timerState by timerViewModel.timerState.collectAsState()
    // Only onButtonClick sets this flag, so an error stays on screen until that handler runs
    // again.
    var showError by remember { mutableStateOf(false) }
    // Remembered so the same requester stays attached to the code input through every
    // recomposition.
    val otpFocusRequester = remember { FocusRequester() }

    // Clears the entered code with the flag false, so digits for an earlier code do not remain
    // after the countdown restarts.
    fun restartTimer(newTimerInterval: TimeInSecond) {
        timerViewModel.startTimer(newTimerInterval)
        onOtpTextChanged("", false)
    }

    // With a code length of 5, "123" sets the error and does not confirm, while "12345" clears the
    // error and confirms. Text longer than 5 clears the error but does not confirm.
    val onButtonClick = {
        showError = otpText.length < otpCodeLength
        if (otpText.length == otpCodeLength) {
            onConfirmButtonClick.invoke()
        }
    }

    // The Unit key runs this only on first composition, so a later change to timerInterval does
    // not restart the countdown.
    LaunchedEffect(Unit) {
        restartTimer(timerInterval)
    }

    // Text that comes through this lambda is reported with the flag true; edits typed into the
    // input pass their own flag.
    OtpCodeRetriever({ onOtpTextChanged(it, true) }, otpCodeLength)

    // The sheet supplies the modifier that the code content uses for its outer column.
    WelnovikBottomSheet(
        sheetState = sheetState,
        title = stringResource(R.string.confirm_code),
        onDismiss = onDismiss,
    ) { modifier ->
        AnimatedContent(targetState = isOtpVerificationFinal, label = "otp sheet") { isFinal ->
            if (!isFinal){
                // A resend calls the caller's handler first and then restarts the countdown at 120
                // seconds, whatever timerInterval is, which also clears the code.
                OtpSheetContent(
                    interval = timerState.interval ,
                    inProgress = timerState.inProgress ,
                    otpText = otpText ,
                    onOtpTextChanged = onOtpTextChanged ,
                    phoneNumber = phone ,
                    buttonLoading = buttonLoading ,
                    showError = showError ,
                    onConfirmButtonClick = onButtonClick ,
                    onTryAgain = {
                        onTryAgain.invoke()
                        restartTimer(120)
                    },
                    otpCodeLength = otpCodeLength ,
                    otpFocusRequester = otpFocusRequester ,
                    modifier = modifier
                )
            } else{
                // In the final state with a null message, the animated area shows nothing.
                if (finalMessage != null) {
                    OtpSheetMessageBox(message = finalMessage)
                }
            }
        }

        // In the final state the button reads OK, is always enabled and closes the sheet. Before
        // that it is enabled only while the text length equals otpCodeLength exactly.
        WelnovikBottomButton(
            text = stringResource(if (isOtpVerificationFinal) com.welnovik.designsystem.R.string.ok else R.string.confirm),
            onClick = if (isOtpVerificationFinal) onDismiss else onConfirmButtonClick,
            type = WelnovikButtonType.Fill,
            textColor = Color.White,
            enabled = isOtpVerificationFinal || otpText.length == otpCodeLength,
            isLoading = buttonLoading
        )
    }
}

/**
 * Shows a centered success icon with the message below it, in a turquoise medium-weight headline
 * style.
 */
@Composable
fun OtpSheetMessageBox(message: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(vertical = 48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        WelnovikIcon(
            icon = R.drawable.ic_bank_activation_success,
            modifier = Modifier
                .padding(24.dp)
                .size(80.dp)
        )
        Text(
            text = message,
            modifier = Modifier
                .padding(bottom = 8.dp),
            style = MaterialTheme.typography.headlineSmall.copy(
                color = turquoise,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Holds no state: the timer values, entered text, error flag and phone number all come from the
 * caller. errorText defaults to the OTP error string resource. The resend row only starts
 * onTryAgain through its own click check.
 */
@Composable
fun OtpSheetContent(
    interval: TimeInSecond,
    inProgress: Boolean,
    otpText: String,
    onOtpTextChanged: (String, Boolean) -> Unit,
    phoneNumber: String?,
    errorText: String = stringResource(R.string.error_message_otp),
    buttonLoading: Boolean,
    showError: Boolean,
    onConfirmButtonClick: () -> Unit,
    onTryAgain: () -> Unit,
    otpCodeLength: Int = 5,
    otpFocusRequester: FocusRequester,
    modifier: Modifier
) {
    // imePadding pushes the content up by the keyboard's height, so the input and resend row stay
    // visible while typing.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Intrinsic max width makes this column as wide as its widest child, so the resend row and
        // error text line up with that width rather than the whole sheet.
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (phoneNumber != null) {
                PhoneNumberOtpMessage(
                    phoneNumber,
                    modifier = Modifier.padding(bottom = 24.dp)
                )
            }

            // The completion callback does nothing, so a finished code is confirmed only through
            // the bottom button.
            WelnovikOtpInput(
                otpText = otpText,
                otpCount = otpCodeLength,
                modifier = Modifier
                    .focusRequester(otpFocusRequester),
                onOtpTextChanged = onOtpTextChanged,
                onOtpTextCompleted = {}
            )

            OtpAgainRow(
                timer = interval,
                inProgressTimer = inProgress,
                onTrySendOtpClick = onTryAgain
            )

            // The error line is left-aligned across the full inner width, under the resend row.
            if (showError) {
                Text(
                    text = errorText,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.labelMedium.copy(color = error),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Builds one line from five parts: the first message string, a space, the phone number in the
 * number font at semibold weight, a space, and the second message string. Both message parts and
 * the number are set to 13sp.
 */
@Composable
fun PhoneNumberOtpMessage(phoneNumber: String, modifier: Modifier) {
    val phoneNumberMessage = persistentListOf(
        MultiStyleTextItem(
            text = stringResource(R.string.otp_sheet_phone_number_message_1),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 13.sp ,
                fontWeight = FontWeight.Normal
            )
        ) ,
        MultiStyleTextItem(
            text = " " ,
            style = MaterialTheme.typography.bodyMedium
        ) ,
        MultiStyleTextItem(
            text = phoneNumber ,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 13.sp ,
                fontWeight = FontWeight.SemiBold,
                fontFamily = numberFont ,
            )
        ) ,
        MultiStyleTextItem(
            text = " " ,
            style = MaterialTheme.typography.bodyMedium
        ) ,
        MultiStyleTextItem(
            text = stringResource(R.string.otp_sheet_phone_number_message_2) ,
            style = MaterialTheme.typography.bodyMedium.copy(
                fontSize = 13.sp ,
                fontWeight = FontWeight.Normal
            )
        ) ,

        )
    // The persistent list gives MultiStyleText an immutable list of the styled parts.
    MultiStyleText(
        texts = phoneNumberMessage ,
        modifier = modifier
    )
}


/**
 * Preview with two digits entered of the default five and the timer stopped, so the resend text is
 * shown in place of a countdown.
 */
@Preview
@Composable
fun OtpSheetContentPrev() {
    PreviewWrapper {
        OtpSheetContent(
            interval = 120 ,
            inProgress = false ,
            otpText = "21" ,
            onOtpTextChanged = { _, _ -> } ,
            phoneNumber = "09120000000" ,
            buttonLoading = false ,
            showError = false ,
            onConfirmButtonClick = {} ,
            onTryAgain = {} ,
            otpFocusRequester = remember { FocusRequester() },
            modifier =  Modifier
        )
    }
}


/**
 * The left side is a refresh icon and a label. The right side shows the countdown as mm:ss while
 * the timer runs and the resend text after it ends.
 */
@Composable
fun OtpAgainRow(
    timer: TimeInSecond,
    inProgressTimer: Boolean,
    onTrySendOtpClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_refresh_filled),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                colorFilter = ColorFilter.tint(Color.Black)
                )
            Spacer(Modifier.size(4.dp))
            Text(
                text = stringResource(R.string.sms_not_receieve),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = MaterialTheme.typography.labelMedium.copy(
                    color = gray ,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        
        // The text is clickable in both states, but the check inside the handler makes a click
        // during the countdown do nothing.
        Text(
            text = if (inProgressTimer) timer.formatTimer() else stringResource(R.string.send_again),
            modifier = Modifier
                .padding(bottom = 8.dp)
                .debounceClickable {
                    // Resending is only possible once the timer has run out
                    if (!inProgressTimer) {
                        onTrySendOtpClick.invoke()
                    }
                },
            style = MaterialTheme.typography.labelMedium.copy(
                color = blue ,
                fontWeight = FontWeight.SemiBold ,
                fontFamily = numberFont ,
            )
        )
    }

}

/**
 * Splits whole seconds with integer division. For example, 125 gives 2 minutes and 5 seconds, so
 * "02:05", and 600 gives "10:00".
 */
fun TimeInSecond.formatTimer(): String {
    val minutes = this / 60
    val seconds = this % 60
    val timerText = buildString {
        // Pads only single-digit minutes, so 6000 seconds gives "100:00" with three minute digits.
        if (minutes < 10) append("0")
        append("$minutes")
        append(":")
        // Seconds are always 0 to 59 for a non-negative value, so this padding always yields two
        // digits.
        if (seconds < 10) append("0")
        append("$seconds")
    }
    return timerText
}
