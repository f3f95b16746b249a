/*
 * The returned lambda and its timestamp are both remembered, so the window survives recomposition,
 * and dropped calls are only logged at debug level.
 */
package com.welnovik.mobile_ui.common.util

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

// Returns a remembered wrapper that drops calls made within delayMillis of the last executed one.
@Composable
fun <T> rememberDebounced(
    delayMillis: Long = 30_000L,
    action: (T) -> Unit
): (T) -> Unit {
    // Starting at 0 lets the first call pass, because the current epoch time far exceeds
    // delayMillis.
    val lastExecutionTime = remember { mutableLongStateOf(0L) }
    return remember {
        { param: T ->
            val currentTime = System.currentTimeMillis()
            // The comparison is strict: with the default 30 000 ms, after a run at t=0 a call at
            // t=30 000 is ignored and one at t=30 001 runs.
            if (currentTime - lastExecutionTime.longValue > delayMillis) {
                lastExecutionTime.longValue = currentTime
                action(param)
            } else {
                Log.d("rememberDebounced", "Function call ignored - debounce period active")
            }
        }
    }
}
