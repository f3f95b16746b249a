package com.welnovik.mobile_ui.onBoarding.prize.screen

import kotlinx.coroutines.delay

/**
 * PrizeItemCardDebounceDelay is a class that encapsulates the delayed click behavior for a prize item.
 * It invokes the provided click action and then waits for a specified delay.
 *
 * @param delayMillis The duration in milliseconds to wait after the click action.
 * @param onClick The lambda function to execute when the item is clicked.
 */
class PrizeItemCardDebounceDelay(
    private val delayMillis: Long,
    private val onClick: () -> Unit
) {
    /**
     * Executes the delayed click behavior.
     * It first performs the click action and then waits for the specified delay.
     */
    suspend fun run() {
        // onClick runs at once; the delay only keeps the coroutine active for delayMillis
        // afterward, unless a later click cancels it.
        onClick()
        delay(delayMillis)
    }
}
