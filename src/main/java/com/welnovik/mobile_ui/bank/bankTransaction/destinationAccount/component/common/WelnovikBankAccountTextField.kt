/*
 * Builds the account-number entry field for a destination account. It picks the title,
 * placeholder, input kind and trailing suffix from the transaction type, then passes them to
 * WelnovikTextField along with a numeric keyboard that has a Done action. The caller owns the
 * text: accountNumber is displayed as given, and edits are reported through
 * onAccountNumberChanged. The Done key calls onKeyboardActionDone, and the trailing icon calls
 * onResetInput.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.common

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import com.welnovik.app.R
import com.welnovik.designSystem.textField.WelnovikTextField
import com.welnovik.designSystem.textField.model.WelnovikTextFieldInputType
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.designSystem.ui.theme.gray_2
import com.welnovik.designSystem.ui.theme.gray4
import com.welnovik.designSystem.ui.theme.numberFont
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType

@Composable
fun WelnovikBankAccountTextField(
    type : TransactionType ,
    accountNumber: String,
    onAccountNumberChanged: (accountNumber: String) -> Unit,
    onKeyboardActionDone: () -> Unit,
    onResetInput: () -> Unit,
    modifier: Modifier,
    textFieldModifier: Modifier
) {


    // Each when over type here and below is an expression with only IBAN and CARD branches and no
    // else, so adding another TransactionType case will need a branch in all five.
    val title = stringResource(
        id = when (type) {
            is TransactionType.IBAN -> {
                R.string.bank_destination_account_ibsn_insert_manually_title
            }

            is TransactionType.CARD -> {
                R.string.bank_destination_account_card_to_card_insert_manually_title
            }
        }
    )

    val placeHolder = when (type) {
        is TransactionType.IBAN -> {
            stringResource( id = R.string.iban_place_holder)
        }

        is TransactionType.CARD -> {
            stringResource( id = R.string.card_to_card_place_holder)
        }
    }
    // This style is used as placeHolderTextStyle, not for the title. Its 5.sp letter spacing and
    // centring make the placeholder hint wide and centred over the field.
    val textFieldTitleStyle = MaterialTheme.typography.bodyMedium
        .copy(
            color = gray_2,
            letterSpacing = 5.sp,
            textAlign = TextAlign.Center
        )

    // Passed as entryType, this tells the design-system field which kind of number it is holding:
    // IBAN_NUMBER for IBAN, BANK_CARD_NUMBER for CARD.
    val inputType = when (type) {
        is TransactionType.IBAN -> {
            WelnovikTextFieldInputType.IBAN_NUMBER
        }
        is TransactionType.CARD -> {
            WelnovikTextFieldInputType.BANK_CARD_NUMBER
        }
    }

    // Input text is forced left-to-right and drawn in numberFont, so the digit order stays fixed
    // even when the surrounding layout is right-to-left.
    val textInputStyle = MaterialTheme.typography.bodyMedium.copy(
        color = gray4,
        fontWeight = FontWeight.Medium,
        textDirection = TextDirection.Ltr,
        textAlign = TextAlign.Center,
        fontFamily = numberFont
    )
    // Only IBAN passes a trailing text resource (iban_prefix), by its fully qualified R, which is
    // the same class as the imported R. CARD passes null, so no trailing text is requested.
    val prefix = when (type) {
        is TransactionType.IBAN -> {
            com.welnovik.app.R.string.iban_prefix
        }
        is TransactionType.CARD -> {
            null
        }
    }

    // A blank value (empty or spaces only) gets no trailing clear icon.
    val clearTextId = if(accountNumber.isNotBlank())R.drawable.ic_close_black else null



    // Both taps on the trailing icon and the keyboard Done action leave the field itself alone.
    // They only forward to the caller's onResetInput and onKeyboardActionDone, so any clearing or
    // submitting happens there.
    WelnovikTextField(
        modifier = modifier,
        value = accountNumber,
        onValueChange = onAccountNumberChanged,
        textFieldModifier = textFieldModifier,
        title = title ,
        placeholder = placeHolder,
        textStyle = textInputStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { onKeyboardActionDone() }),
        entryType = inputType,
        trailingIconId = clearTextId,
        placeHolderTextStyle = textFieldTitleStyle,
        trailingTextId = prefix,
        onTrailingIconClick = onResetInput,
        inputBackgroundColor = gray_12
    )
}
