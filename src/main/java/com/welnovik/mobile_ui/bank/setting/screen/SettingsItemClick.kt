/*
 * Runs the item's onClick first, then suspends for delayTime milliseconds before returning.
 */
package com.welnovik.mobile_ui.bank.setting.screen

import com.welnovik.mobile_ui.bank.common.modal.shareReceipt.model.ShareItemData
import kotlinx.coroutines.delay

private suspend fun settingsItemClick(delayTime: Long, item: ShareItemData) {
  item.onClick()
  delay(delayTime)
}
