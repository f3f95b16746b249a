/*
 * Suspending helpers that flip a drawer or bottom sheet to its opposite state; call them from a
 * coroutine.
 */
package com.welnovik.mobile_ui.bank.common.helper

import androidx.compose.material3.DrawerState
import androidx.compose.material3.SheetState

suspend fun DrawerState.toggleDrawer() {
    if (isClosed) {
        open()
    } else {
        close()
    }
}

suspend fun SheetState.toggle() {
    if (!isVisible)
        show()
    else
        hide()
}
