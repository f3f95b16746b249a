/*
 * Dagger factory that binds BnplCardsApi, obtained from BnplModule.INSTANCE.provideBnplWalletsApi
 * with the Retrofit its provider returns when get() runs. Nothing is cached here, so each get()
 * reaches the module.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.wallets.BnplCardsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplWalletsApiFactory implements Factory<BnplCardsApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplWalletsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplCardsApi get() {
    return provideBnplWalletsApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplWalletsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplWalletsApiFactory(retrofitProvider);
  }

  public static BnplCardsApi provideBnplWalletsApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into NullPointerException.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplWalletsApi(retrofit));
  }
}
