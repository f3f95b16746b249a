/*
 * Supplies the cache manager for EventWhitelistDto data; like the other CacheModule bindings in
 * this package, it converts a DataStoreCacheStorageFactory into a typed CacheManager through the
 * module singleton's provide method.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.EventWhitelistDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideEventWhitelistCacheStorageFactory implements Factory<CacheManager<EventWhitelistDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideEventWhitelistCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<EventWhitelistDto> get() {
    // The provider is consulted per call, so the storage factory passed in is whatever that
    // provider returns at that moment.
    return provideEventWhitelistCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideEventWhitelistCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideEventWhitelistCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<EventWhitelistDto> provideEventWhitelistCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // Guarded by checkNotNullFromProvides: a null manager from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideEventWhitelistCacheStorage(factory));
  }
}
