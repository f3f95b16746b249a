/*
 * Composable factory that keeps one WelnovikAppState per composition position, by default tied to
 * the caller's composition scope.
 */
package com.welnovik.mobile_ui.app.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.welnovik.core.connectivity.NetworkMonitor
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberWelnovikAppState(
    networkMonitor: NetworkMonitor,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): WelnovikAppState {
    // Keyed only on networkMonitor, so a changed coroutineScope alone reuses the old state and
    // scope.
    return remember(networkMonitor) {
        WelnovikAppState(
            networkMonitor,
            coroutineScope
        )
    }

}
