/*
 * Calls the action immediately, then suspends for delayMillis before returning to the caller.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.baseInfo

import kotlinx.coroutines.delay

suspend fun debounceClickSupport(delayMillis: Long, onCallSupportClick: () -> Unit) {
    onCallSupportClick()
    delay(delayMillis)
}
