/*
 * Supplies the general OkHttpClient. get resolves a logging interceptor, a header interceptor, an
 * error interceptor and a Context, each from its own provider, and passes them in that order to
 * the static method. That method has NetworkModule build the client and throws if the result is
 * null. Only providers are stored, so building this factory creates none of the four dependencies,
 * and the constructor is private, leaving create as the only entry point.
 */
package com.welnovik.data.dataSource.di;

import android.content.Context;
import com.welnovik.core.network.HttpErrorInterceptor;
import com.welnovik.core.network.NetworkHeaderInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideGeneralOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<NetworkHeaderInterceptor> networkHeaderInterceptorProvider;

  private final Provider<HttpErrorInterceptor> httpErrorInterceptorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Each argument is kept as a provider and read only inside get.
   */
  private NetworkModule_ProvideGeneralOkHttpClientFactory(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<NetworkHeaderInterceptor> networkHeaderInterceptorProvider, Provider<HttpErrorInterceptor> httpErrorInterceptorProvider, Provider<Context> contextProvider) {
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.networkHeaderInterceptorProvider = networkHeaderInterceptorProvider;
    this.httpErrorInterceptorProvider = httpErrorInterceptorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are resolved on every call, and nothing keeps the client, so calling get
    // twice returns whatever the module builds twice.
    return provideGeneralOkHttpClient(httpLoggingInterceptorProvider.get(), networkHeaderInterceptorProvider.get(), httpErrorInterceptorProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideGeneralOkHttpClientFactory create(Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<NetworkHeaderInterceptor> networkHeaderInterceptorProvider, Provider<HttpErrorInterceptor> httpErrorInterceptorProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideGeneralOkHttpClientFactory(httpLoggingInterceptorProvider, networkHeaderInterceptorProvider, httpErrorInterceptorProvider, contextProvider);
  }

  public static OkHttpClient provideGeneralOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor, NetworkHeaderInterceptor networkHeaderInterceptor, HttpErrorInterceptor httpErrorInterceptor, Context context) {
    // This static form lets callers that already hold all four objects get a client without any
    // providers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGeneralOkHttpClient(httpLoggingInterceptor, networkHeaderInterceptor, httpErrorInterceptor, context));
  }
}
