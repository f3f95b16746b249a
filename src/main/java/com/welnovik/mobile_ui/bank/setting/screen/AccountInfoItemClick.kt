/*
 * Invokes the icon callback first, then suspends for delayTime milliseconds.
 */
package com.welnovik.mobile_ui.bank.setting.screen

import kotlinx.coroutines.delay

private suspend fun accountInfoItemClick(delayTime: Long, onIconClick: () -> Unit) {
  onIconClick()
  delay(delayTime)
}
