/*
 * Supplies the MoshiConverterFactory that Retrofit uses. get resolves a Moshi instance from its
 * provider and passes it to NetworkModule through the static method, which throws if the module
 * returns null. The constructor is private, so instances come only from create.
 */
package com.welnovik.data.dataSource.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule_ProvideMoshiConvertorFactoryFactory implements Factory<MoshiConverterFactory> {
  private final Provider<Moshi> moshiProvider;

  private NetworkModule_ProvideMoshiConvertorFactoryFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    // Moshi is resolved on each call and not kept, so every call builds a converter factory around
    // the Moshi the provider returns at that moment.
    return provideMoshiConvertorFactory(moshiProvider.get());
  }

  public static NetworkModule_ProvideMoshiConvertorFactoryFactory create(Provider<Moshi> moshiProvider) {
    return new NetworkModule_ProvideMoshiConvertorFactoryFactory(moshiProvider);
  }

  public static MoshiConverterFactory provideMoshiConvertorFactory(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshiConvertorFactory(moshi));
  }
}
