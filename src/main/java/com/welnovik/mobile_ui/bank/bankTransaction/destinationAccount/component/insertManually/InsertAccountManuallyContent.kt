/*
 * Lays out the screen where an account or card number is typed in by hand. It is a full-size
 * column with a gray background holding a single InsertBankAccountNumber. Every parameter is
 * handed to that child unchanged, plus a 64dp top offset. Nothing is remembered here, so the
 * number, the inquiry result and all callbacks must come from the caller, and events go straight
 * back out.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.insertManually

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welnovik.designSystem.ui.theme.gray_12
import com.welnovik.domain.repository.bank.model.InquiryDestinationAccountUiModel
import com.welnovik.mobile_ui.bank.bankTab.component.bankTabCard.model.TransactionType
import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.component.common.InsertBankAccountNumber
import com.welnovik.mobile_ui.common.util.DataStateEmpty

/**
 * The inquiryBankAccount state is forwarded without being read. Whatever loading, empty or result
 * handling exists happens inside InsertBankAccountNumber.
 */
@Composable
fun InsertAccountManuallyContent(
    type: TransactionType,
    accountNumber: String,
    inquiryBankAccount: DataStateEmpty<InquiryDestinationAccountUiModel>,
    onAccountNumberChanged: (accountNumber: String) -> Unit,
    onInquiryAccountItemClick: () -> Unit,
    onKeyboardActionDone: () -> Unit,
    onResetInput: () -> Unit
) {


    // Fills the screen with gray_12, the same colour WelnovikBankAccountTextField uses as its
    // field background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(gray_12),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {


        // The 64dp gap is padding on the child's own modifier. It sits inside the column, so the
        // space above the field still shows the column's gray background.
        InsertBankAccountNumber(
            type = type,
            accountNumber = accountNumber,
            onAccountNumberChanged = onAccountNumberChanged,
            inquiryBankAccount = inquiryBankAccount,
            onInquiryAccountItemClick = onInquiryAccountItemClick,
            onKeyboardActionDone = onKeyboardActionDone,
            onResetInput = onResetInput,
            modifier = Modifier.padding(top = 64.dp)
        )


    }
}
