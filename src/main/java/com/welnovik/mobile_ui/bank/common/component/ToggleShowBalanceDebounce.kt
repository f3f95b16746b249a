/*
 * Calls onToggleShowBalance at once, then suspends the coroutine for delayMillis.
 */
package com.welnovik.mobile_ui.bank.common.component

import kotlinx.coroutines.delay

suspend fun toggleShowBalanceDebounce(
    delayMillis: Long,
    onToggleShowBalance: () -> Unit
) {
    onToggleShowBalance()
    delay(delayMillis)
}
