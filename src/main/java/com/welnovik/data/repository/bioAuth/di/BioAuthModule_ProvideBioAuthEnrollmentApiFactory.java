/*
 * Dagger factory that yields a BioAuthEnrollmentApi by passing the Retrofit from its provider to
 * BioAuthModule.INSTANCE.provideBioAuthEnrollmentApi. The Retrofit is requested at each get(), not
 * at create(), and the factory keeps no API instance of its own.
 */
package com.welnovik.data.repository.bioAuth.di;

import com.welnovik.data.dataSource.remote.bioAuth.BioAuthEnrollmentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BioAuthModule_ProvideBioAuthEnrollmentApiFactory implements Factory<BioAuthEnrollmentApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BioAuthModule_ProvideBioAuthEnrollmentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BioAuthEnrollmentApi get() {
    return provideBioAuthEnrollmentApi(retrofitProvider.get());
  }

  public static BioAuthModule_ProvideBioAuthEnrollmentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BioAuthModule_ProvideBioAuthEnrollmentApiFactory(retrofitProvider);
  }

  public static BioAuthEnrollmentApi provideBioAuthEnrollmentApi(Retrofit retrofit) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BioAuthModule.INSTANCE.provideBioAuthEnrollmentApi(retrofit));
  }
}
