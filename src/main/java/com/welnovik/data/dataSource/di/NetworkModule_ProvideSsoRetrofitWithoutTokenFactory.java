/*
 * Dagger factory for the Retrofit returned by
 * NetworkModule.INSTANCE.provideSsoRetrofitWithoutToken, built from an OkHttpClient, a
 * MoshiConverterFactory and a base URL taken from providers. It has the same shape as the SSO
 * Retrofit factory; only the module method differs, and which client reaches it is set by what the
 * graph passes to create().
 */
package com.welnovik.data.dataSource.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideSsoRetrofitWithoutTokenFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<String> baseUrlProvider;

  private NetworkModule_ProvideSsoRetrofitWithoutTokenFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideSsoRetrofitWithoutToken(okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideSsoRetrofitWithoutTokenFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideSsoRetrofitWithoutTokenFactory(okHttpClientProvider, moshiConverterFactoryProvider, baseUrlProvider);
  }

  /**
   * Code holding all three arguments can call this directly; it throws NullPointerException rather
   * than return a null Retrofit.
   */
  public static Retrofit provideSsoRetrofitWithoutToken(OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSsoRetrofitWithoutToken(okHttpClient, moshiConverterFactory, baseUrl));
  }
}
