package com.welnovik.mobile_ui.onBoarding.prize.screen

import androidx.compose.runtime.MutableLongState
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A class that implements the returning click handler. It checks if enough time
 * has passed since the last click before executing the on click lambda in a coroutine.
 *
 * @param T The type of items in the banner list.
 * @param job A reference to the currently executing job, which is canceled
 * when a new click happens.
 * @param delayMillis The required delay between clicks in milliseconds.
 * @param scope The coroutine scope used to launch the asynchronous task.
 * @param lastClickTime The time of the last click event.
 * @param onClick The actual on click lambda operation to perform.
 * @param bannerList The immutable list of banner items.
 * @param index The index of the banner item that was clicked.
 */
@Suppress("LocalVariableName")
class BannerListCardDebounceClick<T>(
    private val job: Ref.ObjectRef<Job?>,
    private val delayMillis: Long,
    private val scope: CoroutineScope,
    private val lastClickTime: MutableLongState,
    private val onClick: (T) -> Unit,
    private val bannerList: ImmutableList<T>,
    private val index: Int
) : () -> Unit {
    /**
     * Accepts a click only when more than delayMillis has passed since the last accepted click.
     * Rejected clicks leave lastClickTime unchanged, so the window runs from the last accepted
     * click, not the latest tap.
     */
    override fun invoke() {
        // This runs for every click, including one that is then rejected.
        job.element?.cancel() // try to cancel previous job
        val _lastClickTime = System.currentTimeMillis()
        val notYetDelayMillis = _lastClickTime - lastClickTime.longValue
        // Strictly greater: with delayMillis 500 and the last accepted click at 1000, a click at
        // 1500 is rejected and one at 1501 runs. The starting value of 0 lets the first click
        // through.
        val hasPassedDelayTime = notYetDelayMillis > delayMillis
        if (hasPassedDelayTime) {
            // Stored before the launch so a second tap arriving before the coroutine starts is
            // already rejected.
            lastClickTime.longValue = _lastClickTime
            // if passed the delay time, delay again another delay time after on click
            job.element = scope.launch {
                BannerListCardDebounceDelay(delayMillis, onClick, bannerList, index).run()
            }
        }
    }
}
