/*
 * Toggles the confirmation bottom sheet, suspending while Material3 animates it.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.screen

import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationContract

internal suspend fun toggleConfirmationSheet(
    state: TransferConfirmationContract.State,
    sheetState: SheetState
) {
    // Decides from state.showModal, not from sheetState, so true means the sheet is taken to be
    // open.
    if (state.showModal) sheetState.hide() else sheetState.show()
}
