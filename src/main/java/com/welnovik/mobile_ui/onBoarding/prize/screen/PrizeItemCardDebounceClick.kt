package com.welnovik.mobile_ui.onBoarding.prize.screen

import androidx.compose.runtime.MutableLongState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * PrizeItemCardDebounceClick is a class that implements the clickable behavior
 * for prize items. It checks if enough time has passed since the last click
 * before executing the on click lambda in a coroutine.
 *
 * @param job A reference to the currently executing job, which is canceled
 * when a new click happens.
 * @param delayMillis The required delay between clicks in milliseconds.
 * @param scope The coroutine scope used to launch the asynchronous task.
 * @param lastClickTime The time of the last click event.
 * @param onClick The actual on click lambda operation to perform.
 */
@Suppress("LocalVariableName")
class PrizeItemCardDebounceClick(
    private val job: Ref.ObjectRef<Job?>,
    private val delayMillis: Long,
    private val scope: CoroutineScope,
    private val lastClickTime: MutableLongState,
    private val onClick: () -> Unit
) : () -> Unit {
    /**
     * Only a click more than delayMillis after the last accepted one runs onClick; rejected clicks
     * do not move the window.
     */
    override fun invoke() {
        // This runs even when the click is then rejected.
        job.element?.cancel() // try to cancel previous job
        val _lastClickTime = System.currentTimeMillis()
        val notYetDelayMillis = _lastClickTime - lastClickTime.longValue
        // With delayMillis 300 and the last accepted click at 2000, a click at 2300 is rejected
        // and 2301 runs. The initial 0 lets the first click through.
        val hasPassedDelayTime = notYetDelayMillis > delayMillis
        if (hasPassedDelayTime) {
            // Set before launching so a tap that arrives before the coroutine starts is already
            // rejected.
            lastClickTime.longValue = _lastClickTime
            // if passed the delay time, delay again another delay time after on click
            job.element = scope.launch { PrizeItemCardDebounceDelay(delayMillis, onClick).run() }
        }
    }
}
