/*
 * Dagger factory that feeds the provided Retrofit to BnplModule.INSTANCE.provideBnplApi and
 * returns the resulting BnplApi, asking the module afresh on each get().
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.common.BnplApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplApiFactory implements Factory<BnplApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplApi get() {
    return provideBnplApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplApiFactory(retrofitProvider);
  }

  public static BnplApi provideBnplApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplApi(retrofit));
  }
}
