/*
 * Hides the add-to-popular-accounts sheet when the state marks that modal as shown, and shows it
 * otherwise. Both calls suspend, so it must run in a coroutine.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen

import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract

suspend fun toggleAddToPopularAccountsModal(
    state: DestinationAccountContract.State,
    addToPopularSheetState: SheetState
) {
    if (state.showAddToPopularAccountsModal)
        addToPopularSheetState.hide()
    else
        addToPopularSheetState.show()

}
