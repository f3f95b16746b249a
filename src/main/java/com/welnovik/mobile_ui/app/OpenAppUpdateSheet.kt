/*
 * Shows the given sheet, suspending until the show animation completes.
 */
package com.welnovik.mobile_ui.app

import androidx.compose.material3.SheetState

private suspend fun openAppUpdateSheet(updateSheetState: SheetState) {
    updateSheetState.show()
}
