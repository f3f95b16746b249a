/*
 * Dagger factory for BnplCollateralApi. get() takes the Retrofit from retrofitProvider at call
 * time and hands it to BnplModule.INSTANCE.provideBnplCollateralApi. The only way to build the
 * factory is create(), and no result is kept.
 */
package com.welnovik.data.repository.bnpl.di;

import com.welnovik.data.dataSource.remote.bnpl.collateral.BnplCollateralApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class BnplModule_ProvideBnplCollateralApiFactory implements Factory<BnplCollateralApi> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplModule_ProvideBnplCollateralApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplCollateralApi get() {
    return provideBnplCollateralApi(retrofitProvider.get());
  }

  public static BnplModule_ProvideBnplCollateralApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BnplModule_ProvideBnplCollateralApiFactory(retrofitProvider);
  }

  public static BnplCollateralApi provideBnplCollateralApi(Retrofit retrofit) {
    // Throws NullPointerException if the module yields null, so a BnplCollateralApi from here is
    // never null.
    return Preconditions.checkNotNullFromProvides(BnplModule.INSTANCE.provideBnplCollateralApi(retrofit));
  }
}
