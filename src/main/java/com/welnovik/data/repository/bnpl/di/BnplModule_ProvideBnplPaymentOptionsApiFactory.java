/*
 * Dagger factory that yields BnplPaymentOptionsApi: get() pulls the Retrofit from its provider and
 * passes it to BnplModule.INSTANCE.provideBnplPaymentOptionsApi, keeping nothing between calls.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.paymentOptions.BnplPaymentOptionsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplPaymentOptionsApiFactory implements Factory<BnplPaymentOptionsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplPaymentOptionsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplPaymentOptionsApi get() {
    return provideBnplPaymentOptionsApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplPaymentOptionsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplPaymentOptionsApiFactory(retrofitProvider);
  }

  public static BnplPaymentOptionsApi provideBnplPaymentOptionsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null for this
    // API, so neither get() nor this method hands out null.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplPaymentOptionsApi(retrofit));
  }
}
