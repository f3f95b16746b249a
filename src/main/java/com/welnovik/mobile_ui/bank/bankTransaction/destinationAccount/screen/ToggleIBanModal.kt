/*
 * Toggles the IBAN bottom sheet: a true showIbanModal hides it and a false one shows it,
 * suspending while the sheet moves.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.screen

import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel.DestinationAccountContract

suspend fun toggleIBanModal(
    state: DestinationAccountContract.State,
    ibanModalState: SheetState
) {
    if (state.showIbanModal)
        ibanModalState.hide()
    else
        ibanModalState.show()
}
