/*
 * Dagger factory for the graph's Moshi instance: get() takes a KotlinJsonAdapterFactory from its
 * provider and hands it to NetworkModule.INSTANCE.provideMoshi. The factory holds no Moshi itself,
 * so every get() asks the module again.
 */
package com.welnovik.data.dataSource.di;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider;

  private NetworkModule_ProvideMoshiFactory(Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    this.kotlinJsonAdapterFactoryProvider = kotlinJsonAdapterFactoryProvider;
  }

  @Override
  public Moshi get() {
    return provideMoshi(kotlinJsonAdapterFactoryProvider.get());
  }

  public static NetworkModule_ProvideMoshiFactory create(Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    return new NetworkModule_ProvideMoshiFactory(kotlinJsonAdapterFactoryProvider);
  }

  public static Moshi provideMoshi(KotlinJsonAdapterFactory kotlinJsonAdapterFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null Moshi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi(kotlinJsonAdapterFactory));
  }
}
