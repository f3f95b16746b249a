/*
 * Assembles a CacheHelper from three typed CacheManager instances, one each for user assets, app
 * settings and profile data. The providers are stored at creation and only queried when get()
 * runs, so the managers are resolved lazily rather than when this factory is built.
 */
package com.welnovik.data.dataSource.cache;

import com.welnovik.data.dataSource.remote.asset.model.UserAssetDto;
import com.welnovik.data.dataSource.remote.general.model.AppSettingDto;
import com.welnovik.data.dataSource.remote.profile.model.ProfileDto;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CacheHelper_Factory implements Factory<CacheHelper> {
  private final Provider<CacheManager<UserAssetDto>> cacheUserAssetProvider;

  private final Provider<CacheManager<AppSettingDto>> cacheAppSettingProvider;

  private final Provider<CacheManager<ProfileDto>> cacheProfileProvider;

  private CacheHelper_Factory(Provider<CacheManager<UserAssetDto>> cacheUserAssetProvider,
      Provider<CacheManager<AppSettingDto>> cacheAppSettingProvider,
      Provider<CacheManager<ProfileDto>> cacheProfileProvider) {
    this.cacheUserAssetProvider = cacheUserAssetProvider;
    this.cacheAppSettingProvider = cacheAppSettingProvider;
    this.cacheProfileProvider = cacheProfileProvider;
  }

  @Override
  public CacheHelper get() {
    // The argument order must match the constructor: user asset manager first, then app settings,
    // then profile; swapping any two would fail to compile because the CacheManager type arguments
    // differ.
    return newInstance(cacheUserAssetProvider.get(), cacheAppSettingProvider.get(), cacheProfileProvider.get());
  }

  public static CacheHelper_Factory create(
      Provider<CacheManager<UserAssetDto>> cacheUserAssetProvider,
      Provider<CacheManager<AppSettingDto>> cacheAppSettingProvider,
      Provider<CacheManager<ProfileDto>> cacheProfileProvider) {
    return new CacheHelper_Factory(cacheUserAssetProvider, cacheAppSettingProvider, cacheProfileProvider);
  }

  /**
   * Each call constructs a separate CacheHelper from the three managers it is given.
   */
  public static CacheHelper newInstance(CacheManager<UserAssetDto> cacheUserAsset,
      CacheManager<AppSettingDto> cacheAppSetting, CacheManager<ProfileDto> cacheProfile) {
    return new CacheHelper(cacheUserAsset, cacheAppSetting, cacheProfile);
  }
}
