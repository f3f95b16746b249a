/*
 * Bridges a unidirectional view model into Compose: use collects its state as Compose state and
 * bundles it with the effect flow and a dispatch function, while collectInLaunchedEffect consumes
 * a flow, such as those effects, only while the screen is at least STARTED.
 */
package com.welnovik.mobile_ui.common.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
inline fun <STATE, EFFECT, EVENT>
        use(viewModel: UnidirectionalViewModel<EVENT, EFFECT, STATE>): StateEffectDispatch<STATE, EFFECT, EVENT> {
    val state by viewModel.state.collectAsState()
    // Remembered per view model, so each recomposition hands out the same function reference
    // rather than a new bound reference.
    val dispatch: (EVENT) -> Unit = remember(viewModel) { viewModel::event }
    return StateEffectDispatch(
        state = state,
        effectFlow = viewModel.effect,
        dispatch = dispatch,
    )
}

@Composable
fun <T> Flow<T>.collectInLaunchedEffect(function: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(
        this,
        lifecycleOwner.lifecycle,
    ) {
        // Collection is cancelled when the lifecycle falls below STARTED and restarts when it
        // returns; collectLatest also cancels a still-running handler once a newer value arrives.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            withContext(Dispatchers.Main.immediate) {
                collectLatest(function)
            }
        }
    }
}
