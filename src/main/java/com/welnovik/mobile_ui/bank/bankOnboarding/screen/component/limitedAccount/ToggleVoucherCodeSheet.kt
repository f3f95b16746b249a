package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

internal class ToggleVoucherCodeSheet(
    private val voucherCodeSheetState: SheetState,
    private val showVoucherCodeSheet: MutableState<Boolean>
) {
    // Hides the sheet when it is flagged as shown, otherwise shows it
    suspend operator fun invoke() {
        // The direction comes from this flag, not from the sheet's own state, so the flag must
        // track what is shown.
        if (showVoucherCodeSheet.value) {
            voucherCodeSheetState.hide()
        } else {
            voucherCodeSheetState.show()
        }
    }
}
