/*
 * Supplies a CacheManager for ProfileDto. get takes a DataStoreCacheStorageFactory from its
 * provider and passes it to provideProfileCacheStorage, which forwards to CacheModule and throws
 * rather than returning null. The private constructor leaves create as the only way to build the
 * factory.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideProfileCacheStorageFactory implements Factory<CacheManager<ProfileDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideProfileCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<ProfileDto> get() {
    // Each get asks the module again, so this class keeps no manager between calls.
    return provideProfileCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideProfileCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideProfileCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<ProfileDto> provideProfileCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideProfileCacheStorage(factory));
  }
}
