/*
 * Dagger factory that turns the graph's Retrofit into an ActivationApi through
 * HomeModule.INSTANCE.provideActivationApi. Each get() fetches the Retrofit from its provider and
 * asks the module again, holding nothing between calls.
 */
package com.welnovik.data.repository.activation.di;

import com.welnovik.data.dataSource.remote.activation.ActivationApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class HomeModule_ProvideActivationApiFactory implements Factory<ActivationApi> {
  private final Provider<Retrofit> retrofitProvider;

  private HomeModule_ProvideActivationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivationApi get() {
    return provideActivationApi(retrofitProvider.get());
  }

  public static HomeModule_ProvideActivationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideActivationApiFactory(retrofitProvider);
  }

  public static ActivationApi provideActivationApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null, instead of passing a null
    // ActivationApi on.
    return Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideActivationApi(retrofit));
  }
}
