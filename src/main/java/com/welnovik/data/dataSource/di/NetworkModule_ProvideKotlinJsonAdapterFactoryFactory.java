/*
 * Supplies Moshi's reflection-based KotlinJsonAdapterFactory from NetworkModule. Having no
 * dependencies, it is a single instance kept in a lazily initialized holder and returned by every
 * create. Each get asks the module again and turns a null result into an exception.
 */
package com.welnovik.data.dataSource.di;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideKotlinJsonAdapterFactoryFactory implements Factory<KotlinJsonAdapterFactory> {
  @Override
  public KotlinJsonAdapterFactory get() {
    return provideKotlinJsonAdapterFactory();
  }

  public static NetworkModule_ProvideKotlinJsonAdapterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KotlinJsonAdapterFactory provideKotlinJsonAdapterFactory() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKotlinJsonAdapterFactory());
  }

  private static final class InstanceHolder {
    static final NetworkModule_ProvideKotlinJsonAdapterFactoryFactory INSTANCE = new NetworkModule_ProvideKotlinJsonAdapterFactoryFactory();
  }
}
