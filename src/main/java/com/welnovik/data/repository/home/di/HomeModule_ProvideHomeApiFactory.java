/*
 * Dagger factory that builds HomeApi through HomeModule.INSTANCE.provideHomeApi from the Retrofit
 * its provider supplies when get() runs; no result is stored.
 */
package com.welnovik.data.repository.home.di;

import com.welnovik.data.dataSource.remote.home.HomeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class HomeModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private HomeModule_ProvideHomeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeApi get() {
    return provideHomeApi(retrofitProvider.get());
  }

  public static HomeModule_ProvideHomeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeApiFactory(retrofitProvider);
  }

  public static HomeApi provideHomeApi(Retrofit retrofit) {
    // A null from the module raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeApi(retrofit));
  }
}
