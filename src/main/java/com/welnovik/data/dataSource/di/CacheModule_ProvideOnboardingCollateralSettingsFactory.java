/*
 * Supplies a CacheManager for OnboardingCollateralSettingsDto, built by CacheModule from a
 * DataStoreCacheStorageFactory. The factory dependency stays behind a provider until get runs,
 * then goes to the static method, which calls the module and throws on a null result. Instances
 * come only from create because the constructor is private.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.bnpl.collateral.model.OnboardingCollateralSettingsDto;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideOnboardingCollateralSettingsFactory implements Factory<CacheManager<OnboardingCollateralSettingsDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideOnboardingCollateralSettingsFactory(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<OnboardingCollateralSettingsDto> get() {
    // The storage factory is resolved at call time, not at construction, so building this object
    // creates no dependencies.
    return provideOnboardingCollateralSettings(factoryProvider.get());
  }

  public static CacheModule_ProvideOnboardingCollateralSettingsFactory create(Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideOnboardingCollateralSettingsFactory(factoryProvider);
  }

  public static CacheManager<OnboardingCollateralSettingsDto> provideOnboardingCollateralSettings(DataStoreCacheStorageFactory factory) {
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideOnboardingCollateralSettings(factory));
  }
}
