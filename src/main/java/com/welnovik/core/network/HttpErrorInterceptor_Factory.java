/*
 * Builds HttpErrorInterceptor instances for the dependency graph, pulling a Moshi instance from
 * the supplied provider each time one is requested.
 */
package com.welnovik.core.network;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HttpErrorInterceptor_Factory implements Factory<HttpErrorInterceptor> {
  private final Provider<Moshi> moshiProvider;

  private HttpErrorInterceptor_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public HttpErrorInterceptor get() {
    // Asks the provider for Moshi on every call, so each call returns a new interceptor.
    return newInstance(moshiProvider.get());
  }

  public static HttpErrorInterceptor_Factory create(Provider<Moshi> moshiProvider) {
    return new HttpErrorInterceptor_Factory(moshiProvider);
  }

  public static HttpErrorInterceptor newInstance(Moshi moshi) {
    return new HttpErrorInterceptor(moshi);
  }
}
