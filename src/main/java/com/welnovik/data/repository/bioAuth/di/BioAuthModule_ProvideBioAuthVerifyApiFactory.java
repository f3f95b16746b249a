/*
 * Dagger factory for BioAuthVerifyApi, built by BioAuthModule.INSTANCE.provideBioAuthVerifyApi
 * from whatever Retrofit the provider returns when get() runs. Nothing is cached here, so each
 * get() reaches the module.
 */
package com.welnovik.data.repository.bioAuth.di;

import com.welnovik.data.dataSource.remote.bioAuth.BioAuthVerifyApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BioAuthModule_ProvideBioAuthVerifyApiFactory implements Factory<BioAuthVerifyApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BioAuthModule_ProvideBioAuthVerifyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BioAuthVerifyApi get() {
    return provideBioAuthVerifyApi(retrofitProvider.get());
  }

  public static BioAuthModule_ProvideBioAuthVerifyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BioAuthModule_ProvideBioAuthVerifyApiFactory(retrofitProvider);
  }

  public static BioAuthVerifyApi provideBioAuthVerifyApi(Retrofit retrofit) {
    // Callers with a Retrofit in hand can call this directly; it rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BioAuthModule.INSTANCE.provideBioAuthVerifyApi(retrofit));
  }
}
