/*
 * Suspends until the given sheet is fully shown, so it must be called from a coroutine.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.compose.material3.SheetState

internal suspend fun showVpnConnectedSheet(vpnConnectedSheetState: SheetState) {
    vpnConnectedSheetState.show()
}
