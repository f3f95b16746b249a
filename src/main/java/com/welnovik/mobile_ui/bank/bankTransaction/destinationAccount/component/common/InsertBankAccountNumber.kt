/*
 * Builds the destination-account step of a bank transfer: a text field for a card or IBAN number,
 * with a card below it that shows the account inquiry state. InsertBankAccountNumber watches the
 * clipboard, keeps only its digits and, if checkIfTextIsValid accepts them for the current
 * TransactionType, sends them through onAccountNumberChanged as if the user had typed them. The
 * inquiry card's content follows the DataStateEmpty value passed in, and InquiryBankAccountError
 * draws the error branch. Pressing Done drops focus, and it calls the caller's handler only when
 * disableInquiryDestinationAccount is true.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.WelnovikCard
import com.welnovik.designSystem.ui.PreviewWrapper
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.common.helper.isCardNumber
import com.welnovik.mobile_ui.bank.common.helper.isIbanNumber
import com.welnovik.mobile_ui.common.util.DataStateEmpty

import java.io.IOException

@Composable
internal fun InsertBankAccountNumber(
    type: TransactionType,
    accountNumber: String,
    inquiryBankAccount: DataStateEmpty<InquiryDestinationAccountUiModel>,
    onAccountNumberChanged: (String) -> Unit,
    onInquiryAccountItemClick: () -> Unit,
    onKeyboardActionDone: () -> Unit,
    onResetInput: () -> Unit,
    modifier: Modifier,
    disableInquiryDestinationAccount: Boolean = true,
) {
    val focusManager = LocalFocusManager.current
    // Destructuring createRefs yields one requester. It is remembered so the same instance stays
    // attached to the text field across recompositions.
    val (accountRef) = remember { FocusRequester.createRefs() }
    // The lambda is rebuilt only when one of these keys changes, so the text field gets the same
    // callback between unrelated recompositions.
    val handleKeyboardActionDone = remember(accountRef, focusManager, disableInquiryDestinationAccount,onKeyboardActionDone) {
        {
            // Focus is released and cleared on every Done. With the flag false, Done only
            // dismisses focus and no inquiry callback runs.
            accountRef.freeFocus()
            focusManager.clearFocus()
            if (disableInquiryDestinationAccount) {
                onKeyboardActionDone()
            }
        }
    }

    val clipboardManager = LocalClipboardManager.current
    // The clipboard is read on each recomposition. It serves only as the effect key, so the effect
    // reruns only when the clipboard text changes.
    val clipboardText = clipboardManager.getText()?.text

    // The effect reads the clipboard again instead of using clipboardText. Filtering digits turns
    // "1234-5678 90" into "1234567890" before validation.
    LaunchedEffect(clipboardText) {
        // Check if the clipboard contains text
        if (clipboardManager.hasText()) {
            // Retrieve the digits of the clipboard text
            val text = clipboardManager.getText()?.text?.filter { it.isDigit() }
            // A null or rejected value leaves the field untouched. An accepted one replaces
            // whatever accountNumber currently holds.
            if(text!=null && checkIfTextIsValid(type,text)){
                onAccountNumberChanged(text)
            }
        }
    }

    Column(modifier, verticalArrangement = Arrangement.Top, Alignment.Start) {
        WelnovikBankAccountTextField(
            type = type,
            accountNumber = accountNumber,
            onAccountNumberChanged = onAccountNumberChanged,
            onKeyboardActionDone = handleKeyboardActionDone,
            onResetInput = onResetInput,
            modifier = Modifier,
            textFieldModifier = Modifier
                .focusRequester(accountRef)
        )
        // The inquiry card is shown while loading, after success or on error. Only Empty keeps
        // it hidden.
        val isVisible = inquiryBankAccount is DataStateEmpty.Success ||
                inquiryBankAccount is DataStateEmpty.Loading ||
                inquiryBankAccount is DataStateEmpty.Error

        AnimatedVisibility(visible = isVisible, modifier = Modifier.padding(top = 8.dp)) {
            WelnovikCard {
                // The Empty branch draws nothing, because visibility is already false for that
                // state.
                when (inquiryBankAccount) {
                    is DataStateEmpty.Success -> InquiryBankAccountItem(
                        inquiryBankAccount.data, onInquiryAccountItemClick
                    )

                    is DataStateEmpty.Loading -> InquiryBankAccountItemLoading()

                    is DataStateEmpty.Error -> InquiryBankAccountError(inquiryBankAccount.errorMessage)

                    is DataStateEmpty.Empty -> {}
                }
            }
        }
    }
}

/**
 * The validator is chosen by subtype. This when has no else branch, so it compiles only if it
 * covers every TransactionType.
 */
@Throws(IOException::class)
internal fun checkIfTextIsValid(type: TransactionType, clipboardText: String): Boolean {
    return when (type) {
        is TransactionType.CARD -> clipboardText.isCardNumber()
        is TransactionType.IBAN -> clipboardText.isIbanNumber()
    }
}


@Composable
internal fun InquiryBankAccountError(errorMessage: String) {
    // The message is centred on a full-width white background and drawn in the design system's
    // error colour.
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            errorMessage,
            style = MaterialTheme.typography.bodyMedium.copy(color = error)
        )
    }
}

/**
 * Renders an empty PreviewWrapper, so the preview shows only the wrapper itself.
 */
@Preview
@Composable
internal fun InsertBankAccountNumberPrev() {
    PreviewWrapper {
    }
}
