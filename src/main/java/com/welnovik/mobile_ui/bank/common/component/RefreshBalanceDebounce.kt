/*
 * Calls onRefreshBalance at once, then suspends for delayMillis.
 */
package com.welnovik.mobile_ui.bank.common.component

import kotlinx.coroutines.delay

suspend fun refreshBalanceDebounce(delayMillis: Long, onRefreshBalance: () -> Unit) {
    onRefreshBalance()
    delay(delayMillis)
}
