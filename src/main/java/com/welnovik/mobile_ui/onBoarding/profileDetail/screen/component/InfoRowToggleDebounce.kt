/*
 * Sends the opposite of isValueHidden to the callback (true sends false), then suspends delay
 * milliseconds.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component

import kotlinx.coroutines.delay

internal suspend fun infoRowToggleDebounce(
    delay: Long,
    onToggleVisibility: (Boolean) -> Unit,
    isValueHidden: Boolean
) {
    onToggleVisibility(!isValueHidden)
    delay(delay)
}
