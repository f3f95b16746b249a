/*
 * Dagger factory that produces MerchantDetailApi by handing the Retrofit from its provider to
 * BnplModule.INSTANCE.provideBnplMerchantDetailApi. The Retrofit is fetched on each get(), and the
 * factory stores neither it nor the resulting API.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.merchant.detail.MerchantDetailApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplMerchantDetailApiFactory implements Factory<MerchantDetailApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplMerchantDetailApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MerchantDetailApi get() {
    return provideBnplMerchantDetailApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplMerchantDetailApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplMerchantDetailApiFactory(retrofitProvider);
  }

  public static MerchantDetailApi provideBnplMerchantDetailApi(Retrofit retrofit) {
    // Rejects a null module result with NullPointerException before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplMerchantDetailApi(retrofit));
  }
}
