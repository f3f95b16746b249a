/*
 * Produces DataStoreCacheStorageFactory instances by combining a CacheDataStoreManager with a
 * Moshi instance; the CacheModule provide methods wrapped in this package each take such an object
 * as their only input when building their typed cache managers.
 */
package com.welnovik.data.dataSource.cache.providers;

import com.welnovik.core.dataStore.CacheDataStoreManager;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataStoreCacheStorageFactory_Factory implements Factory<DataStoreCacheStorageFactory> {
  private final Provider<CacheDataStoreManager> dataStoreManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private DataStoreCacheStorageFactory_Factory(
      Provider<CacheDataStoreManager> dataStoreManagerProvider, Provider<Moshi> moshiProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataStoreCacheStorageFactory get() {
    // The data store manager is requested before Moshi, and both providers are queried anew on
    // every call, yielding a fresh object each time.
    return newInstance(dataStoreManagerProvider.get(), moshiProvider.get());
  }

  public static DataStoreCacheStorageFactory_Factory create(
      Provider<CacheDataStoreManager> dataStoreManagerProvider, Provider<Moshi> moshiProvider) {
    return new DataStoreCacheStorageFactory_Factory(dataStoreManagerProvider, moshiProvider);
  }

  public static DataStoreCacheStorageFactory newInstance(CacheDataStoreManager dataStoreManager,
      Moshi moshi) {
    return new DataStoreCacheStorageFactory(dataStoreManager, moshi);
  }
}
