/*
 * Runs the click callback at once, then keeps the caller suspended for the given delay.
 */
package com.welnovik.mobile_ui.fund.fundList.screen

import kotlinx.coroutines.delay

suspend fun debounceClickableDelay(delayMillis: Long, onClick: () -> Unit) {
    onClick.invoke()
    delay(delayMillis)
}
