/*
 * Provides the FAQ question-list cache manager, a CacheManager<FaqCategoryQuestionListDto>, built
 * by CacheModule from a DataStoreCacheStorageFactory supplied through the stored provider.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryQuestionListDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideFaqQuestionListCacheStorageFactory implements Factory<CacheManager<FaqCategoryQuestionListDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideFaqQuestionListCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<FaqCategoryQuestionListDto> get() {
    // No instance is kept in this class: each call fetches the storage factory and invokes the
    // module method anew.
    return provideFaqQuestionListCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideFaqQuestionListCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideFaqQuestionListCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<FaqCategoryQuestionListDto> provideFaqQuestionListCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // If CacheModule returns null, checkNotNullFromProvides throws NullPointerException, so a
    // missing manager surfaces when it is provided rather than at first use.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideFaqQuestionListCacheStorage(factory));
  }
}
