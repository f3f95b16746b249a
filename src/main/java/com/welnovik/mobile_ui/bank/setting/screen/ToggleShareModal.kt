/*
 * Hides the sheet when the state says the share modal is showing, otherwise shows it; both calls
 * suspend.
 */
package com.welnovik.mobile_ui.bank.setting.screen

import androidx.compose.material3.SheetState
import com.welnovik.mobile_ui.bank.setting.viewModel.BankCardSettingContract

private suspend fun toggleShareModal(state: BankCardSettingContract.State, shareModalState: SheetState) {
  if (state.showShareModal)
    shareModalState.hide()
  else
    shareModalState.show()
}
