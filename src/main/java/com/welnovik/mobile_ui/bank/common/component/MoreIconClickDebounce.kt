/*
 * Runs the callback at once if non-null, then suspends for delayMillis.
 */
package com.welnovik.mobile_ui.bank.common.component

import kotlinx.coroutines.delay

suspend fun moreIconClickDebounce(
    delayMillis: Long,
    onMoreIconClick: (() -> Unit)?
) {
    onMoreIconClick?.invoke()
    delay(delayMillis)
}
