/*
 * Dagger factory for BnplMerchantsApi, built only through create(). Each get() asks
 * retrofitProvider for a Retrofit again and calls BnplModule.INSTANCE.provideBnplMerchantsApi with
 * it.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.merchant.BnplMerchantsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplMerchantsApiFactory implements Factory<BnplMerchantsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplMerchantsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplMerchantsApi get() {
    return provideBnplMerchantsApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplMerchantsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplMerchantsApiFactory(retrofitProvider);
  }

  public static BnplMerchantsApi provideBnplMerchantsApi(Retrofit retrofit) {
    // The static method lets code holding a Retrofit skip the factory; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplMerchantsApi(retrofit));
  }
}
