/*
 * Provides Compose click modifiers that show no press feedback, one of which also drops clicks
 * that come too close together, plus a composable read of the screen width in dp. The debounce
 * modifier keeps the last accepted click time in remembered state and runs each accepted handler
 * in the composition's coroutine scope.
 */
package com.welnovik.designSystem.helper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun Modifier.noRippleClickable(
    crossinline onClick: () -> Unit,
): Modifier = composed {
    // The interaction source is remembered so the same instance survives recomposition, and with
    // indication set to null the click shows no ripple or other press feedback.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    this.clickable(indication = null, interactionSource = interactionSource) {
        onClick()
    }
}


@Composable
fun screenWidthDp(): Int {
    // Reading the composition local makes callers recompose when the configuration changes.
    val configuration = LocalConfiguration.current
    return configuration.screenWidthDp
}

// Ignores clicks that arrive within delayMillis of the last accepted one.
inline fun Modifier.debounceClickable(
    delayMillis: Long = 400L,
    crossinline onClick: () -> Unit,
): Modifier {
    return composed {
        var clickJob: Job? = null
        // The time starts at 0, so the first click always passes. With 400 ms, clicks at 1000,
        // 1300 and 1401 ms are accepted, ignored (300 is not over 400) and accepted.
        var lastClickTime by remember { mutableLongStateOf(0L) }
        val scope = rememberCoroutineScope()
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                clickJob?.cancel()
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > delayMillis) {
                    lastClickTime = currentTime
                    clickJob = scope.launch {
                        onClick()
                        delay(delayMillis)
                    }
                }
            }
        )
    }
}
