/*
 * Runs the callback first, then suspends for delayMillis so the caller's next steps wait.
 */
package com.welnovik.mobile_ui.bank.fastInvest.screen

import kotlinx.coroutines.delay

internal suspend fun paymentAlertDebounce(
    delayMillis: Long,
    onExpandedChanged: () -> Unit,
) {
    onExpandedChanged()
    delay(delayMillis)
}
