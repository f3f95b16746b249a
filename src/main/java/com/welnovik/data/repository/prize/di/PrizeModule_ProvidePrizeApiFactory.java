/*
 * Dagger factory that produces PrizeApi by passing the provided Retrofit to
 * PrizeModule.INSTANCE.providePrizeApi, fetching the Retrofit anew on each get() and caching
 * nothing.
 */
package com.welnovik.data.repository.prize.di;

import com.welnovik.data.dataSource.remote.prize.PrizeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class PrizeModule_ProvidePrizeApiFactory implements Factory<PrizeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private PrizeModule_ProvidePrizeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrizeApi get() {
    return providePrizeApi(retrofitProvider.get());
  }

  public static PrizeModule_ProvidePrizeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PrizeModule_ProvidePrizeApiFactory(retrofitProvider);
  }

  public static PrizeApi providePrizeApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for
    // PrizeApi.
    return Preconditions.checkNotNullFromProvides(PrizeModule.INSTANCE.providePrizeApi(retrofit));
  }
}
