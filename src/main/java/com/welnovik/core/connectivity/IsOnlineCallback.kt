/*
 * Network callback that feeds isOnline. It keeps the set of networks reported available and sends
 * true while at least one remains, then refreshes VPN state after every change.
 */
package com.welnovik.core.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

@Suppress("EXPERIMENTAL_FEATURE_WARNING")
class IsOnlineCallback(
    private val producerScope: ProducerScope<Boolean>,
    private val monitor: ConnectivityManagerNetworkMonitor,
    private val connectivityManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {
    // To track the networks available
    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        // Network is available for use
        networks += network
        producerScope.channel.trySend(networks.isNotEmpty())
        monitor.checkVpnStatus(connectivityManager)
    }

    override fun onLost(network: Network) {
        // Lost network
        networks -= network
        // With Wi-Fi and cellular both available, losing Wi-Fi leaves one entry, so true is sent
        // rather than false.
        producerScope.channel.trySend(networks.isNotEmpty())
        monitor.checkVpnStatus(connectivityManager)
    }
}
