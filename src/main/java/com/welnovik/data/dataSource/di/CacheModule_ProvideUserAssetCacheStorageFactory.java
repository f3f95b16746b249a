/*
 * Supplies a CacheManager for UserAssetDto by way of CacheModule. get resolves a
 * DataStoreCacheStorageFactory from its provider and hands it to the static method, which calls
 * the module and throws on a null result. The constructor is private, so create is the only entry
 * point.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideUserAssetCacheStorageFactory implements Factory<CacheManager<UserAssetDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideUserAssetCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<UserAssetDto> get() {
    // The storage factory is resolved anew on each call, and no result is kept.
    return provideUserAssetCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideUserAssetCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideUserAssetCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<UserAssetDto> provideUserAssetCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideUserAssetCacheStorage(factory));
  }
}
