package com.welnovik.mobile_ui.onBoarding.prize.screen

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay

/**
 * BannerListCardDebounceDelay is a class that encapsulates the delayed click behavior for a banner list item.
 * It invokes the provided click action for the selected item and then waits for a specified delay.
 *
 * @param T The type of the items in the banner list.
 * @param delayMillis The duration in milliseconds to wait after the click action.
 * @param onClick The lambda function to execute when the item is clicked.
 * @param bannerList The immutable list of banner items.
 * @param index The index of the banner item that was clicked.
 */
class BannerListCardDebounceDelay<T>(
    private val delayMillis: Long,
    private val onClick: (T) -> Unit,
    private val bannerList: ImmutableList<T>,
    private val index: Int
) {
    /**
     * Executes the delayed click behavior.
     * It first performs the click action and then waits for the specified delay.
     */
    suspend fun run() {
        // The click fires at once and the delay follows, so the coroutine stays active for
        // delayMillis after the click until it ends or a later click cancels it. An index outside
        // bannerList throws inside the coroutine.
        onClick(bannerList[index])
        delay(delayMillis)
    }
}
