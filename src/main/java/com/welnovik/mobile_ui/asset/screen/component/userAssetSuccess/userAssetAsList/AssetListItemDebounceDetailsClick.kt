/*
 * Calls the optional details callback, then suspends for delayTime milliseconds before returning.
 */
package com.welnovik.mobile_ui.asset.screen.component.userAssetSuccess.userAssetAsList

import kotlinx.coroutines.delay

private suspend fun debounceDetailsClick(
    delayTime: Long,
    onDetailsClick: (() -> Unit)?,
){
    onDetailsClick?.invoke()
    delay(delayTime)
}
