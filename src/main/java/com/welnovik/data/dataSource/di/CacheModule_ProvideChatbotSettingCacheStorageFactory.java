/*
 * Binds a CacheManager<ChatbotSettingDto>, obtained by giving the DataStoreCacheStorageFactory
 * from its provider to the chatbot-setting provide method of the CacheModule singleton.
 */
package com.welnovik.data.dataSource.di;

import com.welnovik.data.dataSource.cache.CacheManager;
import com.welnovik.data.dataSource.cache.providers.DataStoreCacheStorageFactory;
import com.welnovik.data.dataSource.remote.chatbot.model.ChatbotSettingDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheModule_ProvideChatbotSettingCacheStorageFactory implements Factory<CacheManager<ChatbotSettingDto>> {
  private final Provider<DataStoreCacheStorageFactory> factoryProvider;

  private CacheModule_ProvideChatbotSettingCacheStorageFactory(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CacheManager<ChatbotSettingDto> get() {
    // Every get() re-queries the provider and calls the module method again, so each request
    // yields whatever object CacheModule returns for that call.
    return provideChatbotSettingCacheStorage(factoryProvider.get());
  }

  public static CacheModule_ProvideChatbotSettingCacheStorageFactory create(
      Provider<DataStoreCacheStorageFactory> factoryProvider) {
    return new CacheModule_ProvideChatbotSettingCacheStorageFactory(factoryProvider);
  }

  public static CacheManager<ChatbotSettingDto> provideChatbotSettingCacheStorage(
      DataStoreCacheStorageFactory factory) {
    // Null results are rejected here by checkNotNullFromProvides, which throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideChatbotSettingCacheStorage(factory));
  }
}
