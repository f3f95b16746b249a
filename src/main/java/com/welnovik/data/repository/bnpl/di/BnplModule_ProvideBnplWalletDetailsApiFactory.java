/*
 * Dagger factory for BnplWalletDetailsApi: the Retrofit is requested from retrofitProvider each
 * time get() runs and passed to BnplModule.INSTANCE.provideBnplWalletDetailsApi, whose result is
 * returned without being kept.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.wallets.detail.BnplWalletDetailsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplWalletDetailsApiFactory implements Factory<BnplWalletDetailsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplWalletDetailsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplWalletDetailsApi get() {
    return provideBnplWalletDetailsApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplWalletDetailsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplWalletDetailsApiFactory(retrofitProvider);
  }

  public static BnplWalletDetailsApi provideBnplWalletDetailsApi(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so callers of get() and of this
    // method never see a null API.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplWalletDetailsApi(retrofit));
  }
}
