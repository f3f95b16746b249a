/*
 * Creates CacheManager objects for any element type T from a storage backend, a key string and a
 * time-to-live, each drawn from its own provider when get() is called.
 */
package com.welnovik.data.dataSource.cache;

import com.welnovik.data.dataSource.cache.providers.CacheStorage;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheManager_Factory<T> implements Factory<CacheManager<T>> {
  private final Provider<CacheStorage<T>> storageProvider;

  private final Provider<String> keyProvider;

  private final Provider<Long> ttlProvider;

  private CacheManager_Factory(Provider<CacheStorage<T>> storageProvider,
      Provider<String> keyProvider, Provider<Long> ttlProvider) {
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
    this.ttlProvider = ttlProvider;
  }

  @Override
  public CacheManager<T> get() {
    // ttlProvider yields a boxed Long that is unboxed into the long parameter of newInstance, so a
    // null from that provider throws NullPointerException here before any CacheManager is built.
    return newInstance(storageProvider.get(), keyProvider.get(), ttlProvider.get());
  }

  public static <T> CacheManager_Factory<T> create(Provider<CacheStorage<T>> storageProvider,
      Provider<String> keyProvider, Provider<Long> ttlProvider) {
    return new CacheManager_Factory<T>(storageProvider, keyProvider, ttlProvider);
  }

  public static <T> CacheManager<T> newInstance(CacheStorage<T> storage, String key, long ttl) {
    return new CacheManager<T>(storage, key, ttl);
  }
}
