/*
 * Dagger factory for BnplInstallmentApi: get() reads the Retrofit from its provider and passes it
 * to BnplModule.INSTANCE.provideBnplInstallmentsApi. create() is the only way to build the
 * factory, and no API object is cached.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.installment.BnplInstallmentApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplInstallmentsApiFactory implements Factory<BnplInstallmentApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplInstallmentsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplInstallmentApi get() {
    return provideBnplInstallmentsApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplInstallmentsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplInstallmentsApiFactory(retrofitProvider);
  }

  public static BnplInstallmentApi provideBnplInstallmentsApi(Retrofit retrofit) {
    // Callable without the factory when a Retrofit is at hand; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplInstallmentsApi(retrofit));
  }
}
