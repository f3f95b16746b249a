/*
 * Renders the transfer confirmation sheet from caller-supplied state and sends every user action
 * back through callbacks. It has a one-time-password section, then a section chosen by transfer
 * type, then a confirm button. While it is shown, it watches the clipboard and forwards a pasted
 * code of the right length as if the user had typed it. The button's enabled and loading flags
 * come from the OTP value, the selected reason (IBAN only) and the payment request state.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.DropDownItemModel
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.component.CardToCardRequirementSection
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.component.DynamicPasswordSection
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.modal.component.IbanRequirementSection
import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationContract
import com.welnovik.mobile_ui.bank.common.viewModel.account.CurrentBankTransactionData
import com.welnovik.mobile_ui.common.util.DataStateEmpty
import com.welnovik.mobile_ui.common.viewModel.timer.TimerState

const val BANK_DYNAMIC_PASSWORD_OTP_INTERVAL = 120

/**
 * Number of digits the clipboard text must contain, after non-digits are removed, before it is
 * treated as an OTP code.
 */
const val BANK_OTP_CODE_LENGTH = 7

@Composable
internal fun TransferConfirmationModal(
    state: TransferConfirmationContract.State,
    onOtpCodeChanged: (String) -> Unit,
    transferData: CurrentBankTransactionData,
    onDropDownReasonItemClick: (DropDownItemModel) -> Unit,
    onTransferIdChanged: (String) -> Unit,
    timerState: TimerState,
    onButtonClick: () -> Unit,
    onRequestOtpCodeClick: () -> Unit,
) {
    // Destructures the first of the created refs; it is remembered so the same requester survives
    // recomposition and is handed to the password section.
    val (passwordRef) = remember { FocusRequester.createRefs() }
    //<editor-fold desc = "paste otp from clipboard">
    val clipboardManager = LocalClipboardManager.current
    // The key is the clipboard text read during composition, so the effect runs again only when a
    // recomposition sees different clipboard content.
    LaunchedEffect(clipboardManager.getText()?.text) {
        if (clipboardManager.hasText()) {
            // Example: "Code: 123-4567" filters to "1234567", which has 7 digits and is forwarded;
            // "12345" or null is ignored.
            val text = clipboardManager.getText()?.text?.filter { it.isDigit() }
            val length = BANK_OTP_CODE_LENGTH
            if (text != null && text.length == length)
                onOtpCodeChanged(text)
        }
    }
    //</editor-fold>
    Column(
        modifier = Modifier
            .background(color = gray_12)
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            // Both the OTP field and the request/resend button live here; the timer state is
            // passed through for the resend countdown.
            DynamicPasswordSection(
                focusRequester = passwordRef,
                otpCode = state.otpCode,
                requestOtp = state.requestOtp,
                resendOtp = state.resendOtp,
                timerState = timerState,
                onOtpCodeChanged = onOtpCodeChanged,
                onButtonClick = onRequestOtpCodeClick
            )

            when (transferData.type) {
                is TransactionType.IBAN -> {
                    // isPol compares the IBAN subType with "pol" ignoring case; a null subType
                    // gives false.
                    IbanRequirementSection(
                        modifier = Modifier.padding(top = 16.dp),
                        transferReason = state.transferReason,
                        transferId = state.transferId,
                        reasonList = state.transferReasonList,
                        requestOtp = state.requestOtp,
                        isPol = (transferData.type as TransactionType.IBAN).subType?.lowercase() == "POL".lowercase(),
                        onDropDownReasonItemClick = onDropDownReasonItemClick,
                        onTransferIdChanged = onTransferIdChanged,
                        requestPayment = state.requestPayment
                    )
                }

                is TransactionType.CARD -> {
                    CardToCardRequirementSection(
                        modifier = Modifier.padding(top = 16.dp),
                    )
                }
            }
        }
        // Because the when is an expression without else, CARD and IBAN must be the only subtypes
        // the compiler knows. Example: OTP "1234567" with IBAN and a blank reason id leaves the
        // button disabled, while CARD ignores the reason. Any Loading payment state also disables
        // it.
        val isEnable = state.otpCode.value.isNotBlank() && when (transferData.type) {
            is TransactionType.CARD -> true
            is TransactionType.IBAN -> state.transferReason.reason.id.isNotBlank()
        } && state.requestPayment !is DataStateEmpty.Loading


        // Shows state.paymentError under the button in the error color and switches to a loading
        // indicator while the payment request is Loading.
        WelnovikBottomButton(
            text = stringResource(R.string.transfer_confirmation_modal_button_text),
            onClick = onButtonClick,
            textColor = Color.White,
            enabled = isEnable,
            isLoading = state.requestPayment is DataStateEmpty.Loading,
            message = state.paymentError,
            messageColor = error,
            backgroundColor = gray_12
        )
    }
}


@Preview
@Composable
private fun TransferConfirmationModalPrev() {
    // The wrapper is given empty content, so the preview does not render the modal itself.
    PreviewWrapper {
    }
}
