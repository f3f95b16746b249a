/*
 * Dagger factory that obtains BnplHomeApi from BnplModule.INSTANCE.provideBnplHomeApi, given the
 * Retrofit its provider supplies when get() runs. It keeps no instance, so repeated get() calls
 * each reach the module.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.home.BnplHomeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplHomeApiFactory implements Factory<BnplHomeApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplHomeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplHomeApi get() {
    return provideBnplHomeApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplHomeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplHomeApiFactory(retrofitProvider);
  }

  public static BnplHomeApi provideBnplHomeApi(Retrofit retrofit) {
    // A null from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplHomeApi(retrofit));
  }
}
