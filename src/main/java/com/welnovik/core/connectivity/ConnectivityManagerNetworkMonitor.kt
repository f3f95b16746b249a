/*
 * Reports internet reachability as a flow by registering a ConnectivityManager network callback
 * for each collector and unregistering it when collection stops. IsOnlineCallback pushes
 * availability changes into that flow. On each change it also calls checkVpnStatus to refresh
 * isConnectedToVpn, so VPN state follows network changes seen while isOnline is collected.
 */
package com.welnovik.core.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.getSystemService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

class ConnectivityManagerNetworkMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
) : NetworkMonitor {

    /**
     * A cold flow, conflated so a slow collector sees only the latest value instead of every
     * transition.
     */
    override val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService<ConnectivityManager>()

        // Without a ConnectivityManager the flow emits a single false and completes.
        if (connectivityManager == null) {
            channel.trySend(false)
            channel.close()
            return@callbackFlow
        }
        // Each collection gets its own callback and network set, tied to this producer scope.
        val callback = IsOnlineCallback(this, this@ConnectivityManagerNetworkMonitor, connectivityManager)

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Sent after registering, so collectors get a value at once and later changes still arrive
        // through the callback.
        val isCurrentlyConnected = connectivityManager.isCurrentlyConnected()
        channel.trySend(isCurrentlyConnected)

        awaitClose {
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }
        .conflate()

    /**
     * Starts false and is updated by checkVpnStatus, which casts it back to MutableStateFlow.
     */
    override val isConnectedToVpn: Flow<Boolean> = MutableStateFlow(false)

    internal fun checkVpnStatus(connectivityManager: ConnectivityManager) {
        // With no active network the previous VPN value is kept rather than reset to false.
        val activeNetwork = connectivityManager.activeNetwork ?: return
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        val isVpn = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        (isConnectedToVpn as MutableStateFlow).tryEmit(isVpn)
    }

    private fun ConnectivityManager.isCurrentlyConnected(): Boolean {
        val activeNetwork = activeNetwork ?: return false
        val networkCapabilities = getNetworkCapabilities(activeNetwork)
        // Missing capabilities count as offline.
        return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
    }

}
