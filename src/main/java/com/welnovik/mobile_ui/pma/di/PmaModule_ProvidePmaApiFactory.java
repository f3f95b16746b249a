/*
 * Produces the PmaApi binding by passing the provided Retrofit instance to PmaModule's
 * providePmaApi.
 */
package com.welnovik.mobile_ui.pma.di;

import com.welnovik.data.dataSource.remote.pma.PmaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class PmaModule_ProvidePmaApiFactory implements Factory<PmaApi> {
  private final Provider<Retrofit> retrofitProvider;

  private PmaModule_ProvidePmaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PmaApi get() {
    // A new Retrofit value is requested from the provider on each get().
    return providePmaApi(retrofitProvider.get());
  }

  public static PmaModule_ProvidePmaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PmaModule_ProvidePmaApiFactory(retrofitProvider);
  }

  /**
   * Rejects a null result from PmaModule.providePmaApi with an exception instead of injecting
   * null. The retrofit argument is passed through unchanged.
   */
  public static PmaApi providePmaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PmaModule.INSTANCE.providePmaApi(retrofit));
  }
}
