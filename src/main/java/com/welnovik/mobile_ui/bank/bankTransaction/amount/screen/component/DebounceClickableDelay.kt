/*
 * Runs the action first, then suspends for delay milliseconds before returning.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.screen.component

import kotlinx.coroutines.delay

internal suspend fun debounceClickableDelay(
    delay: Long,
    onDownloadCertificate: () -> Unit
) {
    onDownloadCertificate()
    delay(delay)
}
