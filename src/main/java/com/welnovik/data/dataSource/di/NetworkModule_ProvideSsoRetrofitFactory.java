/*
 * Dagger factory for the Retrofit from NetworkModule.INSTANCE.provideSsoRetrofit. The module gets
 * an OkHttpClient, a MoshiConverterFactory and a base URL String from three providers. Which
 * client and URL arrive depends on the bindings the graph passes to create(). The factory keeps no
 * Retrofit, so each get() asks the module again.
 */
package com.welnovik.data.dataSource.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideSsoRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  private final Provider<String> baseUrlProvider;

  private NetworkModule_ProvideSsoRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are read here, on every call, in argument order; a null result from the
    // module becomes a NullPointerException.
    return provideSsoRetrofit(okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideSsoRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideSsoRetrofitFactory(okHttpClientProvider, moshiConverterFactoryProvider, baseUrlProvider);
  }

  public static Retrofit provideSsoRetrofit(OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSsoRetrofit(okHttpClient, moshiConverterFactory, baseUrl));
  }
}
