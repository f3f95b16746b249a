/*
 * Has the same body as the A variant: it suspends until toggleDrawer finishes on the drawer.
 */
package com.welnovik.mobile_ui.bank.history.historyList.screen

import androidx.compose.material3.DrawerState

import com.welnovik.mobile_ui.bank.common.helper.toggleDrawer

internal suspend fun BankTransactionHistoryRouteToggleDrawerB(drawerState: DrawerState) {
    drawerState.toggleDrawer()
}
