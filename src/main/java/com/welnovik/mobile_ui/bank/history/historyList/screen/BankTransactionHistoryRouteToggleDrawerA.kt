/*
 * Suspends while the given drawer is toggled by the shared toggleDrawer helper.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen

import androidx.compose.material3.DrawerState

import com.welnovik.mobile_ui.bank.common.helper.toggleDrawer

internal suspend fun BankTransactionHistoryRouteToggleDrawerA(drawerState: DrawerState) {
    drawerState.toggleDrawer()
}
