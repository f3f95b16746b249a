/*
 * Dagger factory for BnplPaymentOptionsApi's sibling BnplPurchasesApi, built by
 * BnplModule.INSTANCE.provideBnplPurchasesApi from the Retrofit the provider gives at each get().
 * The factory itself caches neither value.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.purchase.BnplPurchasesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplPurchasesApiFactory implements Factory<BnplPurchasesApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplPurchasesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplPurchasesApi get() {
    return provideBnplPurchasesApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplPurchasesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplPurchasesApiFactory(retrofitProvider);
  }

  public static BnplPurchasesApi provideBnplPurchasesApi(Retrofit retrofit) {
    // Direct entry point for callers that already hold a Retrofit; a null module result becomes
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplPurchasesApi(retrofit));
  }
}
