/*
 * Supplies NetworkHeaderInterceptor instances by resolving an AppAuthManager and a
 * DataStoreManager from two providers and passing both to the constructor through newInstance.
 */
package com.welnovik.core.network;

import com.welnovik.core.appAuth.AppAuthManager;
import com.welnovik.core.dataStore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NetworkHeaderInterceptor_Factory implements Factory<NetworkHeaderInterceptor> {
  private final Provider<AppAuthManager> appAuthManagerProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private NetworkHeaderInterceptor_Factory(Provider<AppAuthManager> appAuthManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.appAuthManagerProvider = appAuthManagerProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NetworkHeaderInterceptor get() {
    // Each call asks both providers again, auth manager first and then data store, since Java
    // evaluates arguments left to right; whether the same managers come back depends on how those
    // providers are scoped.
    return newInstance(appAuthManagerProvider.get(), dataStoreManagerProvider.get());
  }

  public static NetworkHeaderInterceptor_Factory create(
      Provider<AppAuthManager> appAuthManagerProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new NetworkHeaderInterceptor_Factory(appAuthManagerProvider, dataStoreManagerProvider);
  }

  /**
   * Usable directly when the caller already holds both managers, without going through the
   * providers.
   */
  public static NetworkHeaderInterceptor newInstance(AppAuthManager appAuthManager,
      DataStoreManager dataStoreManager) {
    return new NetworkHeaderInterceptor(appAuthManager, dataStoreManager);
  }
}
