/*
 * Resolves a CacheManager<FaqCategoryListDto> by forwarding a DataStoreCacheStorageFactory to
 * provideFaqCategoryListCacheStorage on the CacheModule singleton; create stores the provider and
 * get performs the lookup.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.FaqCategoryListDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideFaqCategoryListCacheStorageFactory implements Factory<CacheManager<FaqCategoryListDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideFaqCategoryListCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<FaqCategoryListDto> get() {
    // Each invocation draws one storage factory from the provider and passes it on unchanged.
    return provideFaqCategoryListCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideFaqCategoryListCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideFaqCategoryListCacheStorageFactory(factoryProvider);
  }

  /**
   * Callable without a provider when a DataStoreCacheStorageFactory is already at hand; the
   * module's result is null-checked and a null throws NullPointerException.
   */
  public static CacheManager<FaqCategoryListDto> provideFaqCategoryListCacheStorage(
      DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideFaqCategoryListCacheStorage(factory));
  }
}
