/*
 * Exposes online and VPN connection state as flows of booleans.
 */
package com.welnovik.core.connectivity

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    val isOnline: Flow<Boolean>
    val isConnectedToVpn: Flow<Boolean>
}
