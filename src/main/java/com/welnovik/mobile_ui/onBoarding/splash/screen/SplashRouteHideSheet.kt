/*
 * Suspends until the given sheet has finished hiding, so it must be called from a coroutine.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.compose.material3.SheetState

internal suspend fun hideVpnConnectedSheet(vpnConnectedSheetState: SheetState) {
    vpnConnectedSheetState.hide()
}
