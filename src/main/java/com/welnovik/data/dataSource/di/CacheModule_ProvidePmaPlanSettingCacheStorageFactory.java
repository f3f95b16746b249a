/*
 * Supplies a CacheManager for PmaPlanSettingDto through CacheModule. The only dependency, a
 * DataStoreCacheStorageFactory, waits in a provider until get is called, then passes through the
 * static method, which calls the module and throws if it returns null. create is the only entry
 * point for new instances.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.PmaPlanSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvidePmaPlanSettingCacheStorageFactory implements Factory<CacheManager<PmaPlanSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvidePmaPlanSettingCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<PmaPlanSettingDto> get() {
    // Resolving on every call means this object holds no CacheManager of its own.
    return providePmaPlanSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvidePmaPlanSettingCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvidePmaPlanSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<PmaPlanSettingDto> providePmaPlanSettingCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providePmaPlanSettingCacheStorage(factory));
  }
}
