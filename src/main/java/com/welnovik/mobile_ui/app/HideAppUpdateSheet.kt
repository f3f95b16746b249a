/*
 * Hides the given sheet, suspending until the hide animation completes.
 */
package com.welnovik.mobile_ui.app

import androidx.compose.material3.SheetState

private suspend fun hideAppUpdateSheet(updateSheetState: SheetState) {
    updateSheetState.hide()
}
