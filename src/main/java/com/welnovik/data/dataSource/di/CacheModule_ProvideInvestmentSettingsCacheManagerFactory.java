/*
 * Supplies a CacheManager for InvestmentSettingDto. get pulls a DataStoreCacheStorageFactory from
 * the stored provider and hands it to provideInvestmentSettingsCacheManager, which forwards to
 * CacheModule and turns a null result into an exception instead of passing it into the graph.
 * create is the only way to obtain an instance.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.InvestmentSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideInvestmentSettingsCacheManagerFactory implements Factory<CacheManager<InvestmentSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideInvestmentSettingsCacheManagerFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<InvestmentSettingDto> get() {
    // Each call reaches the module again, so nothing here caches the CacheManager.
    return provideInvestmentSettingsCacheManager(factoryProvider.get());
  }

  public static CacheModule_ProvideInvestmentSettingsCacheManagerFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideInvestmentSettingsCacheManagerFactory(factoryProvider);
  }

  public static CacheManager<InvestmentSettingDto> provideInvestmentSettingsCacheManager(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideInvestmentSettingsCacheManager(factory));
  }
}
