/*
 * Runs a click callback at once, then suspends for the given delay.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.component

import kotlinx.coroutines.delay

internal suspend fun debounceClickAction(
    onClick: () -> Unit,
    delayBeforeAction: Long
) {
    onClick()
    delay(delayBeforeAction)
}
