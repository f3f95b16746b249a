/*
 * Adds a click handler without a ripple that runs onClick at most once per delayMillis window. The
 * time of the last accepted click is kept in remembered state, and each accepted click runs inside
 * the composition's coroutine scope.
 */
package com.welnovik.mobile_ui.onBoarding.splash.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun Modifier.debounceClickable(
    delayMillis: Long = 1500L,
    onClick: () -> Unit
): Modifier = composed {
    // This is remembered so the timestamp survives recomposition; otherwise every recomposition
    // would reset the window.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    // This is a plain local, not remembered, so it starts as null again on every recomposition.
    var debounceJob: Job? = null

    // Clicks arriving within delayMillis of the last accepted click are ignored
    this.clickable(interactionSource = interactionSource, indication = null) {
        debounceJob?.cancel()
        val currentTime = System.currentTimeMillis()
        // The check is strict: with the 1500 default, a click accepted at T blocks a click at
        // T+1500 and admits one at T+1501.
        if (currentTime - lastClickTime > delayMillis) {
            lastClickTime = currentTime
            debounceJob = coroutineScope.launch {
                onClick()
                delay(delayMillis)
            }
        }
    }
}
