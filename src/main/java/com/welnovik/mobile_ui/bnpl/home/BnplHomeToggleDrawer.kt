/*
 * Suspends while the toggle extension acts on the given bottom sheet state.
 */
package com.welnovik.mobile_ui.bnpl.home

import androidx.compose.material3.SheetState

import com.welnovik.mobile_ui.bank.common.helper.toggle

private suspend fun bnplHomeToggleDrawer(bottomSheetState: SheetState) {
    bottomSheetState.toggle()
}
