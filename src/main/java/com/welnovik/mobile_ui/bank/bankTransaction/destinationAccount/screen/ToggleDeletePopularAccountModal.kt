/*
 * Opens or closes the delete-popular-account sheet based on the screen state's flag.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen

import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract

suspend fun toggleDeletePopularAccountModal(
    state: DestinationAccountContract.State,
    deletePopularAccountSheetState: SheetState,
) {
    // The state flag, not the sheet's own visibility, picks the action, so the two must stay in
    // step.
    if (state.showDeletePopularAccountsModal)
        deletePopularAccountSheetState.hide()
    else
        deletePopularAccountSheetState.show()
}
