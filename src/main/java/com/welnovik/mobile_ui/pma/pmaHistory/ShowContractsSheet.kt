/*
 * Suspends until the given bottom sheet finishes showing, then returns.
 */
package com.welnovik.mobile_ui.pma.pmaHistory

import androidx.compose.material3.SheetState

private suspend fun showContractsSheet(
    contractsSheetState: SheetState
) {
    contractsSheetState.show()
}
