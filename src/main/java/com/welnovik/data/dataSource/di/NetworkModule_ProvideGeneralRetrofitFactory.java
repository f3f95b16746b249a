/*
 * Supplies the general Retrofit instance. get resolves an OkHttpClient, a MoshiConverterFactory
 * and a base URL string from three providers and hands them to NetworkModule through the static
 * method, which throws if the module returns null. Instances come only from create.
 */
package com.welnovik.data.dataSource.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideGeneralRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  /**
   * Which String arrives here depends only on what is bound behind this plain String provider.
   */
  private final Provider<String> baseUrlProvider;

  private NetworkModule_ProvideGeneralRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> baseUrlProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // The client, converter and URL are resolved at call time, and the Retrofit is not kept, so
    // each call asks the module for a new result.
    return provideGeneralRetrofit(okHttpClientProvider.get(), moshiConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideGeneralRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<MoshiConverterFactory> moshiConverterFactoryProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideGeneralRetrofitFactory(okHttpClientProvider, moshiConverterFactoryProvider, baseUrlProvider);
  }

  public static Retrofit provideGeneralRetrofit(OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGeneralRetrofit(okHttpClient, moshiConverterFactory, baseUrl));
  }
}
