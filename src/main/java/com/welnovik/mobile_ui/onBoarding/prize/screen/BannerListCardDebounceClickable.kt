/*
 * Builds a Modifier that makes one banner item clickable without a ripple and ignores clicks that
 * arrive within delayMillis of the last accepted one. invoke keeps the click timestamp, the
 * coroutine scope and the interaction source across recompositions and passes them to
 * BannerListCardDebounceClick. That handler launches BannerListCardDebounceDelay, which calls
 * onClick with bannerList[index].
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
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Composed modifier factory that makes a banner list item clickable without indication,
 * debouncing clicks by [delayMillis].
 */
class BannerListCardDebounceClickable<T>(
    private val delayMillis: Long,
    private val onClick: (T) -> Unit,
    private val bannerList: ImmutableList<T>,
    private val index: Int
) {
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        // the job holder is created anew on every composition
        val job: Ref.ObjectRef<Job?> = Ref.ObjectRef<Job?>()
        // Starting at 0 makes the first click's gap from the current time exceed any realistic
        // delayMillis, so the first click is accepted. Remembering the value keeps the timestamp
        // across recompositions.
        val lastClickTime: MutableLongState = remember { mutableLongStateOf(0L) }
        // Coroutines launched by clicks are cancelled when this call leaves composition.
        val scope: CoroutineScope = rememberCoroutineScope()
        val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

        return composed.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = BannerListCardDebounceClick(
                job,
                delayMillis,
                scope,
                lastClickTime,
                onClick,
                bannerList,
                index
            )
        )
    }
}
