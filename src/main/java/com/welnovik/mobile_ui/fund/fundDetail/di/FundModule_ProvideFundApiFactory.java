/*
 * Wraps FundModule's provideFundApi in a Dagger factory. get takes a Retrofit instance from its
 * provider and passes it to the static provideFundApi, which calls the method on the FundModule
 * singleton.
 */
package com.welnovik.mobile_ui.fund.fundDetail.di;

import com.welnovik.data.dataSource.remote.fund.FundApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FundModule_ProvideFundApiFactory implements Factory<FundApi> {
  private final Provider<Retrofit> retrofitProvider;

  private FundModule_ProvideFundApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FundApi get() {
    return provideFundApi(retrofitProvider.get());
  }

  public static FundModule_ProvideFundApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FundModule_ProvideFundApiFactory(retrofitProvider);
  }

  public static FundApi provideFundApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null FundApi fails
    // at injection time rather than at first use.
    return Preconditions.checkNotNullFromProvides(FundModule.INSTANCE.provideFundApi(retrofit));
  }
}
