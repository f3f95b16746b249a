/*
 * Dagger factory for BankApi: get() pulls a Retrofit from retrofitProvider and hands it to
 * BankModule.INSTANCE.provideBankApi, storing nothing between calls.
 */
package com.welnovik.data.repository.bank.di;

import com.welnovik.data.dataSource.remote.bank.BankApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BankModule_ProvideBankApiFactory implements Factory<BankApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BankModule_ProvideBankApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankApi get() {
    return provideBankApi(retrofitProvider.get());
  }

  public static BankModule_ProvideBankApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BankModule_ProvideBankApiFactory(retrofitProvider);
  }

  public static BankApi provideBankApi(Retrofit retrofit) {
    // The static form serves callers that already hold a Retrofit; a null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BankModule.INSTANCE.provideBankApi(retrofit));
  }
}
