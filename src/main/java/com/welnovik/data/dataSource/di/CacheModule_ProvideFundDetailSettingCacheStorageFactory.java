/*
 * Binds CacheManager<FundDetailSettingDto> for injection, delegating construction to
 * provideFundDetailSettingCacheStorage on the CacheModule singleton with a
 * DataStoreCacheStorageFactory pulled from its provider when needed.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.FundDetailSettingDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideFundDetailSettingCacheStorageFactory implements Factory<CacheManager<FundDetailSettingDto>> {
  /**
   * Held from create until get() runs; it is not queried while this object is being constructed.
   */
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideFundDetailSettingCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<FundDetailSettingDto> get() {
    // The provider is queried on every call, and the resulting storage factory is the module
    // method's only input.
    return provideFundDetailSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideFundDetailSettingCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideFundDetailSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<FundDetailSettingDto> provideFundDetailSettingCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // A null from the module triggers NullPointerException inside checkNotNullFromProvides, so
    // injection sites never see null.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideFundDetailSettingCacheStorage(factory));
  }
}
