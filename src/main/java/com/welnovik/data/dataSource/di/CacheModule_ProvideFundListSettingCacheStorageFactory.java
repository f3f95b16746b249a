/*
 * Supplies the dependency graph with a CacheManager for FundListSettingDto by forwarding to
 * CacheModule. get resolves a DataStoreCacheStorageFactory from its provider and passes it to the
 * static provide method. That method calls the module and throws if the module returns null. The
 * constructor is private, so instances come only from create.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.FundListSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideFundListSettingCacheStorageFactory implements Factory<CacheManager<FundListSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideFundListSettingCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<FundListSettingDto> get() {
    // Nothing is kept between calls: each get resolves the factory again and returns whatever the
    // module builds from it.
    return provideFundListSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideFundListSettingCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideFundListSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<FundListSettingDto> provideFundListSettingCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideFundListSettingCacheStorage(factory));
  }
}
