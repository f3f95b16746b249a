/*
 * Suspends until the given bottom sheet finishes hiding, then returns.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.compose.material3.SheetState

private suspend fun hideContractsSheet(
    contractsSheetState: SheetState
) {
    contractsSheetState.hide()
}
