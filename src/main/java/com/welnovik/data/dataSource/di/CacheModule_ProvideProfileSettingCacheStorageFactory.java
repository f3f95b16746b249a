/*
 * Supplies a CacheManager for ProfileSettingDto built by CacheModule. A
 * DataStoreCacheStorageFactory comes from the stored provider when get runs and goes through the
 * static method, which calls the module and turns a null result into an exception. Instances come
 * only from create.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.ProfileSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideProfileSettingCacheStorageFactory implements Factory<CacheManager<ProfileSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideProfileSettingCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<ProfileSettingDto> get() {
    // Nothing is cached here; each call resolves the storage factory and calls the module again.
    return provideProfileSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideProfileSettingCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideProfileSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<ProfileSettingDto> provideProfileSettingCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideProfileSettingCacheStorage(factory));
  }
}
