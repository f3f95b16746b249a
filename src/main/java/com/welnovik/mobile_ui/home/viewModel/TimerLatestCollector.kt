/*
 * Collects the elapsed-seconds flow with collectLatest, so a new count cancels SecondsCollector
 * work still running for the previous count. It suspends for as long as collection lasts.
 */
package com.welnovik.mobile_ui.home.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TimerLatestCollector(
    private val viewModel: HomeV2ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.apply { viewModel._secondsPassedSinceLastUserAssetRefresh.collectLatest(SecondsCollector(viewModel)) }
    }
}
