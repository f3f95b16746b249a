/*
 * Supplies a CacheManager for RegulationSettingDto. get resolves a DataStoreCacheStorageFactory
 * and passes it to provideRegulationSettingCacheStorage, which forwards to CacheModule and throws
 * if the module returns null. The static method also serves callers that already have a factory.
 * Instances come only from create.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.RegulationSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideRegulationSettingCacheStorageFactory implements Factory<CacheManager<RegulationSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideRegulationSettingCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<RegulationSettingDto> get() {
    // No manager is kept, so repeated calls go back to the module each time.
    return provideRegulationSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideRegulationSettingCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideRegulationSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<RegulationSettingDto> provideRegulationSettingCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideRegulationSettingCacheStorage(factory));
  }
}
