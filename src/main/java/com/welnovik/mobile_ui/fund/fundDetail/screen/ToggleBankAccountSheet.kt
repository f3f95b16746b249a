/*
 * Animates the bank account bottom sheet open or closed, so it must be called from a coroutine.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.fund.fundDetail.viewModel.FundDetailContract

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun toggleBankAccountSheet(state: FundDetailContract.State, bankAccountSheetState: SheetState) {
    // The state flag, not the sheet's own visibility, picks the direction.
    if (state.showBankAccountSheet) {
        bankAccountSheetState.hide()
    } else {
        bankAccountSheetState.show()
    }
}
