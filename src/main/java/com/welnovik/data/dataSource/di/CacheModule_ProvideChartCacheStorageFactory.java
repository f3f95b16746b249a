/*
 * Wraps CacheModule.provideChartCacheStorage so a CacheManager<FundChartItemListDto> can be
 * injected; the only dependency is the DataStoreCacheStorageFactory provider captured at creation.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.fund.model.FundChartItemListDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideChartCacheStorageFactory implements Factory<CacheManager<FundChartItemListDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideChartCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<FundChartItemListDto> get() {
    // Resolving the storage factory happens here, not in create, so dependencies are looked up
    // only when a chart cache manager is actually requested.
    return provideChartCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideChartCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideChartCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<FundChartItemListDto> provideChartCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // A null return from the module method fails immediately with NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideChartCacheStorage(factory));
  }
}
