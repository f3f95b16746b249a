/*
 * Renders a one-time password row for confirming a bank transaction: an input field beside a
 * button that requests the code, then re-sends it once a first request has succeeded. The
 * composable gets the button's enabled state from the request state, the resend state and the
 * countdown through checkIfButtonEnable. While the button is disabled, its label shows the
 * remaining timer interval. Typed input and codes picked up by OtpCodeRetriever both go out
 * through onOtpCodeChanged, so the caller owns the code value and its error flag.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikButton
import com.welnovik.designSystem.WelnovikButtonSize
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.TextFieldHeader
import com.welnovik.designSystem.textField.TextFieldMessageType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.textField.model.WelnovikTextFieldMessageItem
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.domain.repository.bank.model.BankTransactionResendOtpUiModel
import com.welnovik.domain.repository.bank.model.BankTransactionUiModel
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TextFieldData
import com.welnovik.mobile_ui.common.component.otp.OtpCodeRetriever
import com.welnovik.mobile_ui.common.component.otp.formatTimer
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.timer.TimerState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Holds no state of its own: every shown value comes from parameters, and input and taps go back
 * to the caller through the two callbacks.
 */
@Composable
fun DynamicPasswordSection(
    focusRequester: FocusRequester,
    otpCode: TextFieldData,
    requestOtp: DataStateEmpty<BankTransactionUiModel>,
    resendOtp: DataStateEmpty<BankTransactionResendOtpUiModel>,
    timerState: TimerState,
    onOtpCodeChanged: (String) -> Unit,
    onButtonClick: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Example: with requestOtp Success, resendOtp Loading and the timer stopped, this is false, so
    // the label takes the timer branch below while the spinner shows.
    val isButtonEnable = checkIfButtonEnable(
        requestOtp = requestOtp,
        resendOtp = resendOtp,
        timerState = timerState
    )

    // Branch order matters: the disabled check comes first, so a running timer always shows its
    // countdown, even after a successful request. With the button enabled, a successful request
    // switches the label to the resend text. An Error or Empty request keeps the initial request
    // text.
    val buttonText = when {
        !isButtonEnable -> timerState.interval.formatTimer()
        requestOtp is DataStateEmpty.Success -> stringResource(R.string.transfer_confirmation_modal_field_resend_otp_button_text)
        else -> stringResource(R.string.transfer_confirmation_modal_field_otp_button_text)
    }

    // Retrieved codes reach the caller through the same callback as keyboard input.
    OtpCodeRetriever({ onOtpCodeChanged(it) }, 7)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The error message list is built only when hasError is set; otherwise an empty list is
        // passed. The Done action only drops focus from the field and does not submit the code.
        WelnovikTextField(
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester),
            value = otpCode.value,
            onValueChange = onOtpCodeChanged,
            title = stringResource(R.string.transfer_confirmation_modal_otp_title),
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium.copy(fontFamily = numberFont),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            messages = if (otpCode.hasError) errorMessage() else persistentListOf(),
            hasError = otpCode.hasError,
            entryType = WelnovikTextFieldInputType.PASSWORD,
            inputBackgroundColor = gray_2,
            borderColor = gray_12
        )
        Spacer(Modifier.size(16.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TextFieldHeader(
                title = "",
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // The spinner shows while either call is Loading, whichever label was chosen.
            WelnovikButton(
                modifier = Modifier.widthIn(min = 110.dp),
                onClick = onButtonClick,
                text = buttonText,
                enabled = isButtonEnable,
                isLoading = requestOtp is DataStateEmpty.Loading || resendOtp is DataStateEmpty.Loading,
                size = WelnovikButtonSize.MEDIUM,
                height = 44.dp,
            )
        }
    }
}


/**
 * Returns false while the timer runs, whatever the calls' states. Otherwise only a Loading call
 * disables the button. resendOtp is checked only once requestOtp is Success, so it has no effect
 * while requestOtp is Error or Empty. Example: timer stopped, request Error, resend Loading gives
 * true.
 */
fun checkIfButtonEnable(
    requestOtp: DataStateEmpty<BankTransactionUiModel>,
    resendOtp: DataStateEmpty<BankTransactionResendOtpUiModel>,
    timerState: TimerState
): Boolean {
    if (timerState.inProgress) return false

    // Timer finished or not started
    return when (requestOtp) {
        is DataStateEmpty.Success -> when (resendOtp) {
            is DataStateEmpty.Success,
            is DataStateEmpty.Error,
            is DataStateEmpty.Empty -> true

            is DataStateEmpty.Loading -> false
        }

        is DataStateEmpty.Error,
        is DataStateEmpty.Empty -> true

        is DataStateEmpty.Loading -> false
    }
}

/**
 * Must be composable because stringResource needs a composition; each call builds a new one-item
 * list with the close icon and the error type.
 */
@Composable
fun errorMessage(): ImmutableList<WelnovikTextFieldMessageItem> {
    return persistentListOf(
        WelnovikTextFieldMessageItem(
            text = stringResource(R.string.transfer_confirmation_modal_dynamic_password_error_message),
            iconId = R.drawable.ic_close_circle,
            type = TextFieldMessageType.ERROR
        )
    )
}
