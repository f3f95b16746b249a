/*
 * Chooses between showing and hiding the sheet from state.showAppStoreSheet, not from the sheet's
 * own visibility.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.compose.material3.SheetState
import com.welnovik.mobile_ui.onBoarding.splash.viewModel.SplashContract

internal suspend fun toggleAppStoreSheet(
    state: SplashContract.State,
    appStoresSheetState: SheetState,
    dismissHardUpdateDialog: () -> Unit
) {
    if (state.showAppStoreSheet) {
        appStoresSheetState.hide()
    } else {
        appStoresSheetState.show()
        // This runs only after show() returns, so the dialog is dismissed once the sheet is open.
        dismissHardUpdateDialog()
    }
}
