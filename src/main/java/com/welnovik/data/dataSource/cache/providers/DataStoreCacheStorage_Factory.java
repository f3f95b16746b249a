/*
 * Builds DataStoreCacheStorage<T> objects from a CacheDataStoreManager, a Moshi instance and a
 * reflective Type, all supplied by providers. The Type travels alongside the generic T because T
 * is erased at run time, so only the Type value carries the concrete element type into the
 * storage.
 */
package com.welnovik.data.dataSource.cache.providers;

import com.welnovik.core.dataStore.CacheDataStoreManager;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.reflect.Type;

public final class DataStoreCacheStorage_Factory<T> implements Factory<DataStoreCacheStorage<T>> {
  private final Provider<CacheDataStoreManager> dataStoreManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<Type> typeProvider;

  private DataStoreCacheStorage_Factory(Provider<CacheDataStoreManager> dataStoreManagerProvider,
      Provider<Moshi> moshiProvider, Provider<Type> typeProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.moshiProvider = moshiProvider;
    this.typeProvider = typeProvider;
  }

  @Override
  public DataStoreCacheStorage<T> get() {
    return newInstance(dataStoreManagerProvider.get(), moshiProvider.get(), typeProvider.get());
  }

  public static <T> DataStoreCacheStorage_Factory<T> create(
      Provider<CacheDataStoreManager> dataStoreManagerProvider, Provider<Moshi> moshiProvider,
      Provider<Type> typeProvider) {
    // T is inferred only from the caller's target type; nothing here checks that typeProvider
    // yields a Type matching T, so the two must be paired by whoever calls create.
    return new DataStoreCacheStorage_Factory<T>(dataStoreManagerProvider, moshiProvider, typeProvider);
  }

  public static <T> DataStoreCacheStorage<T> newInstance(CacheDataStoreManager dataStoreManager,
      Moshi moshi, Type type) {
    return new DataStoreCacheStorage<T>(dataStoreManager, moshi, type);
  }
}
