/*
 * Reads the transports of the current network to tell whether its traffic goes through a VPN.
 */
package com.welnovik.mobile_ui.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * True while the active network runs through a VPN.
 */
fun isVpnActive(context: Context): Boolean {
    // Each step may come back null: no service, no active network or no capabilities all count as
    // no VPN.
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
}
