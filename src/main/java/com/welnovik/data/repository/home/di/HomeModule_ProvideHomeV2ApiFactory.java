/*
 * Dagger factory for HomeApiV2, made by HomeModule.INSTANCE.provideHomeV2Api from the Retrofit the
 * provider yields at each get(); the factory keeps neither value.
 */
package com.welnovik.data.repository.home.di;

import com.welnovik.data.dataSource.remote.home.HomeApiV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class HomeModule_ProvideHomeV2ApiFactory implements Factory<HomeApiV2> {
  private final Provider<Retrofit> retrofitProvider;

  private HomeModule_ProvideHomeV2ApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApiV2 get() {
    return provideHomeV2Api(retrofitProvider.get());
  }

  public static HomeModule_ProvideHomeV2ApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeV2ApiFactory(retrofitProvider);
  }

  public static HomeApiV2 provideHomeV2Api(Retrofit retrofit) {
    // Callers holding a Retrofit may skip the factory; a null module result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeV2Api(retrofit));
  }
}
