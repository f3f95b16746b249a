/*
 * Holds a composable lambda that shows AppStoresSheet with a one-store list and two callbacks that
 * do nothing, so the sheet can be drawn without any real store data or handlers.
 */
package com.welnovik.mobile_ui.home.screen.component

import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable

import com.welnovik.domain.repository.general.model.StoreUiModel

import kotlinx.collections.immutable.persistentListOf

internal object ComposableSingletonsAppStoresSheetKt {
  /**
   * The sheet state starts at Expanded, and skipHiddenState = true leaves it no hidden state, so
   * the sheet appears open and this state cannot hide it.
   */
  val lambda: @Composable () -> Unit = {
    val state = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded,
        skipHiddenState = true,)
    AppStoresSheet(sheetState = state, storeList = persistentListOf(StoreUiModel(link = "", label = "بازار",
                    icon = "https://webassets.cafebazaar.ir/images/bazaar-logo.svg", name = "Bazaar", packageName = "com.welnovik.app")), onDismiss = {  }, onStoreUpdateClick = {  },)
  }
}
