/*
 * Renders the body of a modal that adds a destination account to the popular accounts: an account
 * number input above a bottom button. It holds no state of its own. The caller supplies the typed
 * number, the account inquiry state and the add request state. Every user action is passed back
 * through the callbacks.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.modal.addAccountModal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.welnovik.app.R
import com.welnovik.designSystem.WelnovikBottomButton
import com.welnovik.designSystem.ui.theme.error
import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.domain.repository.bank.model.PopularAccountItemUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.common.InsertBankAccountNumber
import com.welnovik.mobile_ui.common.util.DataStateEmpty

@Composable
fun AddToPopularAccountsModalContent(
    type: TransactionType,
    accountNumber: String,
    inquiryBankAccount: DataStateEmpty<InquiryDestinationAccountUiModel>,
    newPopularAccount: DataStateEmpty<PopularAccountItemUiModel>,
    onAccountNumberChanged: (String) -> Unit,
    onKeyboardActionDone: () -> Unit,
    onResetInput: () -> Unit,
    onAddToPopularAccounts: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gray_12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The inquiry result item and the bottom button both call onAddToPopularAccounts, so
        // tapping the found account has the same effect as pressing the button.
        InsertBankAccountNumber(
            type = type,
            accountNumber = accountNumber,
            inquiryBankAccount = inquiryBankAccount,
            onAccountNumberChanged = onAccountNumberChanged,
            onInquiryAccountItemClick = onAddToPopularAccounts,
            onKeyboardActionDone = onKeyboardActionDone,
            onResetInput = onResetInput,
            modifier = Modifier.padding(20.dp)
        )

        // The button is enabled only once the inquiry has succeeded. It shows loading while the
        // add request is loading. It shows the error message only when the add request failed. Any
        // other state gives a null message.
        WelnovikBottomButton(
            text = stringResource(R.string.bank_destination_account_screen_add_to_popular_modal_button_text),
            onClick = onAddToPopularAccounts,
            textColor = Color.White,
            enabled = inquiryBankAccount is DataStateEmpty.Success,
            isLoading = newPopularAccount is DataStateEmpty.Loading,
            message = (newPopularAccount as? DataStateEmpty.Error)?.errorMessage,
            messageColor = error
        )
    }
}
