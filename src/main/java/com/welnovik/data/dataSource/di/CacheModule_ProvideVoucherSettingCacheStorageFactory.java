/*
 * Supplies a CacheManager for VoucherSettingDto. A DataStoreCacheStorageFactory is pulled from the
 * provider when get runs and passed through provideVoucherSettingCacheStorage to CacheModule. A
 * null from the module becomes an exception there. Instances come only from create.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.general.model.VoucherSettingDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideVoucherSettingCacheStorageFactory implements Factory<CacheManager<VoucherSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideVoucherSettingCacheStorageFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<VoucherSettingDto> get() {
    // Nothing is remembered between calls, so each call reaches the module again.
    return provideVoucherSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideVoucherSettingCacheStorageFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideVoucherSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<VoucherSettingDto> provideVoucherSettingCacheStorage(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideVoucherSettingCacheStorage(factory));
  }
}
