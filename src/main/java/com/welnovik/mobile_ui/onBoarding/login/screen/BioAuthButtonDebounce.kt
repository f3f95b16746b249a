/*
 * Calls onClick immediately, then suspends the calling coroutine for delayMillis before returning.
 */
package com.welnovik.mobile_ui.onBoarding.login.screen

import kotlinx.coroutines.delay

suspend fun bioAuthButtonDebounce(onClick: () -> Unit, delayMillis: Long) { // debounce for bioAuth Button
    onClick()
    delay(delayMillis)
}
