/*
 * Dagger factory for the OkHttpClient from NetworkModule.INSTANCE.provideOkHttpClientWithoutToken.
 * get() reads an HttpLoggingInterceptor, an HttpErrorInterceptor and a Context from three
 * providers and passes them to the module. The constructor is private, so create() is the only way
 * to build the factory, and no client is kept between calls.
 */
package com.welnovik.data.dataSource.di;

import android.content.Context;
import com.welnovik.core.network.HttpErrorInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientWithoutTokenFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<HttpErrorInterceptor> httpErrorInterceptorProvider;

  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideOkHttpClientWithoutTokenFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<HttpErrorInterceptor> httpErrorInterceptorProvider, Provider<Context> contextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.httpErrorInterceptorProvider = httpErrorInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read in argument order on every call, not when the factory is created, so a
    // failing binding shows up on the first get().
    return provideOkHttpClientWithoutToken(httpLoggingInterceptorProvider.get(), httpErrorInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientWithoutTokenFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<HttpErrorInterceptor> httpErrorInterceptorProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideOkHttpClientWithoutTokenFactory(httpLoggingInterceptorProvider, httpErrorInterceptorProvider, contextProvider);
  }

  /**
   * Static entry point for code that already holds the three arguments; it throws
   * NullPointerException if the module returns null.
   */
  public static OkHttpClient provideOkHttpClientWithoutToken(HttpLoggingInterceptor httpLoggingInterceptor, HttpErrorInterceptor httpErrorInterceptor, Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClientWithoutToken(httpLoggingInterceptor, httpErrorInterceptor, context));
  }
}
