/*
 * Supplies a CacheManager for RecommendationOfferDto. get resolves a DataStoreCacheStorageFactory
 * from its provider and hands it to provideRecommendationOfferOnbCacheManager, which forwards to
 * CacheModule and throws instead of letting a null into the graph. The constructor is private, so
 * callers use create.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.RecommendationOfferDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideRecommendationOfferOnbCacheManagerFactory implements Factory<CacheManager<RecommendationOfferDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideRecommendationOfferOnbCacheManagerFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<RecommendationOfferDto> get() {
    // The provider is read at call time, so each call may receive a different storage factory,
    // depending on how it is bound.
    return provideRecommendationOfferOnbCacheManager(factoryProvider.get());
  }

  public static CacheModule_ProvideRecommendationOfferOnbCacheManagerFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideRecommendationOfferOnbCacheManagerFactory(factoryProvider);
  }

  public static CacheManager<RecommendationOfferDto> provideRecommendationOfferOnbCacheManager(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideRecommendationOfferOnbCacheManager(factory));
  }
}
