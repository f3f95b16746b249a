/*
 * Opens or closes the share sheet based on the state flag, suspending while the sheet animates.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.screen

import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptContract

suspend fun toggleShareReceiptSheet(
    state: BankTransactionReceiptContract.State,
    shareSheetState: SheetState
) {
    // The contract flag decides the direction, not the sheet's own state.
    if (state.showShareReceiptModal) {
        shareSheetState.hide()
    } else {
        shareSheetState.show()
    }
}
