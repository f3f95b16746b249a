/*
 * Shows or hides a modal bottom sheet according to the screen state's flag, suspending until the
 * sheet's animation finishes.
 */
package com.welnovik.mobile_ui.payment.uploadReceipt.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.payment.uploadReceipt.viewModel.UploadReceiptContract

@OptIn(ExperimentalMaterial3Api::class)
suspend fun toggleBankAccountSheet(
    state: UploadReceiptContract.State,
    sheetState: SheetState
) {
    // The flag decides the direction, not the sheet's own visibility, so the flag must match the
    // sheet.
    if (state.showBankAccountSheet) {
        sheetState.hide()
    } else {
        sheetState.show()
    }

}
