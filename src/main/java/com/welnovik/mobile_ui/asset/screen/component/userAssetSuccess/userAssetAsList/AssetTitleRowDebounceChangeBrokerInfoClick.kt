/*
 * Invokes the optional broker-info callback, then suspends for duration milliseconds; a null
 * callback still waits.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList

import kotlinx.coroutines.delay

private suspend fun debounceChangeBrokerInfoClick(
    duration: Long,
    onChangeBrokerInfoClick: (() -> Unit)?,
) {
    onChangeBrokerInfoClick?.invoke()
    delay(duration)
}
