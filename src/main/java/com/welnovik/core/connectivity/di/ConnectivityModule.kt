/*
 * Binds NetworkMonitor to ConnectivityManagerNetworkMonitor in Dagger, so anything that injects
 * the interface gets that implementation.
 */
package com.welnovik.core.connectivity.di

import com.welnovik.core.connectivity.ConnectivityManagerNetworkMonitor
import com.welnovik.core.connectivity.NetworkMonitor
import dagger.Binds
import dagger.Module

@Module
abstract class ConnectivityModule {

    @Binds
    abstract fun bindNetworkMonitor(networkMonitor: ConnectivityManagerNetworkMonitor): NetworkMonitor
}
