/*
 * Builds a Modifier that makes a prize item clickable without a ripple and accepts a click only
 * when more than delayMillis has passed since the last accepted one. invoke remembers the
 * timestamp, scope and interaction source, and PrizeItemCardDebounceClick launches
 * PrizeItemCardDebounceDelay, which runs onClick and then waits delayMillis.
 */
package com.welnovik.mobile_ui.onBoarding.prize.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Composed modifier factory that makes a prize item clickable without indication,
 * debouncing clicks by [delayMillis].
 */
class PrizeItemCardDebounceClickable(
    private val delayMillis: Long,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // the job holder is created anew on every composition
        val job: Ref.ObjectRef<Job?> = Ref.ObjectRef<Job?>()
        // Example with delayMillis 500: a click 300 ms after an accepted one is dropped, a click
        // exactly 500 ms after is also dropped, and a click 600 ms after is accepted and stored
        // here.
        val lastClickTime: MutableLongState = remember { mutableLongStateOf(0L) }
        val scope: CoroutineScope = rememberCoroutineScope()
        val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

        return composed.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = PrizeItemCardDebounceClick(
                job,
                delayMillis,
                scope,
                lastClickTime,
                onClick
            )
        )
    }
}
