/*
 * Exposes the app-setting cache binding: it turns a DataStoreCacheStorageFactory into a
 * CacheManager<AppSettingDto> by delegating to provideAppSettingCacheStorage on the CacheModule
 * singleton.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.AppSettingDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideAppSettingCacheStorageFactory implements Factory<CacheManager<AppSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideAppSettingCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<AppSettingDto> get() {
    // The storage factory is fetched from its provider on each call and handed straight to the
    // static helper, so all construction logic stays in CacheModule.
    return provideAppSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideAppSettingCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideAppSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<AppSettingDto> provideAppSettingCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null manager.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideAppSettingCacheStorage(factory));
  }
}
