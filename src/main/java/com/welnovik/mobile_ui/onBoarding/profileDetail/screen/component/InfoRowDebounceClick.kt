/*
 * Invokes the click handler, if any, then suspends delay milliseconds.
 */
package com.welnovik.mobile_ui.onBoarding.profileDetail.screen.component

import kotlinx.coroutines.delay

internal suspend fun infoRowDebounceClick(delay: Long, onClick: (() -> Unit)?) {
    onClick?.invoke()
    delay(delay)
}
