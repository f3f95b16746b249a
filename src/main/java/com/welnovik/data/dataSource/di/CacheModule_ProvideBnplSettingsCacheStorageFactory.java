/*
 * Provides the CacheManager for BnplSettingListDto values by passing a
 * DataStoreCacheStorageFactory to provideBnplSettingsCacheStorage on the CacheModule singleton
 * instance.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.bnpl.common.model.BnplSettingListDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideBnplSettingsCacheStorageFactory implements Factory<CacheManager<BnplSettingListDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideBnplSettingsCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<BnplSettingListDto> get() {
    // A storage factory is requested from the provider each time, then handed to the static method
    // below.
    return provideBnplSettingsCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideBnplSettingsCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideBnplSettingsCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<BnplSettingListDto> provideBnplSettingsCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // The module result goes through checkNotNullFromProvides, which throws NullPointerException
    // on null rather than letting a missing cache manager reach the injection site.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideBnplSettingsCacheStorage(factory));
  }
}
