/*
 * The first increment comes one second after the call. The counter is never reset here.
 */
package com.welnovik.mobile_ui.home.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

// Increments the seconds counter once per second while the scope is active.
class TimerTicker(
    private val viewModel: HomeV2ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val looper = viewModel
        // If the scope is already inactive, the method returns without counting at all.
        if (!scope.isActive) return
        delay(1000)

        while (true) {
            looper._secondsPassedSinceLastUserAssetRefresh.update { it + 1 }
            // Activity is checked after each increment. If the scope is cancelled during a wait,
            // delay throws, which also ends the loop.
            if (!scope.isActive) break
            delay(1000)
        }
    }
}
