/*
 * Supplies a CacheManager for RecommendationSettingsDto from CacheModule. The
 * DataStoreCacheStorageFactory stays behind a provider until get is called, then passes through
 * the static method, which calls the module and fails on a null result. create wraps the provider,
 * and it is the only way in.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.RecommendationSettingsDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideRecommendationSettingCacheManagerFactory implements Factory<CacheManager<RecommendationSettingsDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideRecommendationSettingCacheManagerFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<RecommendationSettingsDto> get() {
    // Every call builds through the module again, so this object holds no result.
    return provideRecommendationSettingCacheManager(factoryProvider.get());
  }

  public static CacheModule_ProvideRecommendationSettingCacheManagerFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideRecommendationSettingCacheManagerFactory(factoryProvider);
  }

  public static CacheManager<RecommendationSettingsDto> provideRecommendationSettingCacheManager(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideRecommendationSettingCacheManager(factory));
  }
}
