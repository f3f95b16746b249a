/*
 * Moves the bank account bottom sheet to the opposite of what the state flag reports, suspending
 * while the sheet animates.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.payment.paymentMethod.viewModel.PaymentMethodContact

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun toggleBankAccountSheet(
    state: PaymentMethodContact.State,
    bankAccountSheetState: SheetState
) {
    // Only the sheet changes here; showFundBankAccountModal is read but not updated.
    if (state.showFundBankAccountModal) {
        bankAccountSheetState.hide()
    } else {
        bankAccountSheetState.show()
    }
}
