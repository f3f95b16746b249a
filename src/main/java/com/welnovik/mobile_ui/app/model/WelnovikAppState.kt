/*
 * Exposes the network monitor's connectivity flows as hot StateFlows that UI code can read
 * synchronously, shared within the given coroutine scope.
 */
package com.welnovik.mobile_ui.app.model

import com.welnovik.core.connectivity.NetworkMonitor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration.Companion.seconds

data class WelnovikAppState(
    val networkMonitor: NetworkMonitor,
    val coroutineScope: CoroutineScope,
) {

    /**
     * Inverts isOnline and reads false (not offline) until the first emission; collection stops 5
     * s after the last subscriber leaves, keeping the last value.
     */
    val isOffline: StateFlow<Boolean> = networkMonitor.isOnline
        .map { isOnline -> !isOnline }
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
            false,
        )

    /**
     * Same sharing rules, defaulting to not connected.
     */
    val isConnectedToVpn: StateFlow<Boolean> = networkMonitor.isConnectedToVpn.stateIn(
        coroutineScope,
        SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds),
        false,
    )

}
