/*
 * Supplies a CacheManager for PmaListSettingDto. get resolves a DataStoreCacheStorageFactory from
 * its provider and passes it through providePmaListSettingCacheStorage to CacheModule, which
 * builds the manager. A null from the module throws at once. The static method can also be called
 * directly by code that already holds a factory.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.PmaListSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvidePmaListSettingCacheStorageFactory implements Factory<CacheManager<PmaListSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvidePmaListSettingCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<PmaListSettingDto> get() {
    // No result is kept, so each call returns the module's answer for a newly resolved factory.
    return providePmaListSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvidePmaListSettingCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvidePmaListSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<PmaListSettingDto> providePmaListSettingCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providePmaListSettingCacheStorage(factory));
  }
}
