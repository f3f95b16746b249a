/*
 * Dagger factory that builds a CacheDataStoreManager from an Android Context supplied by a
 * provider.
 */
package com.welnovik.core.dataStore;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheDataStoreManager_Factory implements Factory<CacheDataStoreManager> {
  private final Provider<Context> contextProvider;

  private CacheDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheDataStoreManager get() {
    // The context is fetched on each call and no manager is kept, so every get returns a new
    // CacheDataStoreManager.
    return newInstance(contextProvider.get());
  }

  public static CacheDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new CacheDataStoreManager_Factory(contextProvider);
  }

  public static CacheDataStoreManager newInstance(Context context) {
    return new CacheDataStoreManager(context);
  }
}
