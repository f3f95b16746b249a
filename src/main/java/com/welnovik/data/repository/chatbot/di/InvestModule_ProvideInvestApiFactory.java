/*
 * Dagger factory for InvestApi: each get() takes the Retrofit from retrofitProvider and hands it
 * to InvestModule.INSTANCE.provideInvestApi, holding no instance between calls.
 */
package com.welnovik.data.repository.chatbot.di;

import com.welnovik.data.dataSource.remote.invest.InvestApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class InvestModule_ProvideInvestApiFactory implements Factory<InvestApi> {
  private final Provider<Retrofit> retrofitProvider;

  private InvestModule_ProvideInvestApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvestApi get() {
    return provideInvestApi(retrofitProvider.get());
  }

  public static InvestModule_ProvideInvestApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new InvestModule_ProvideInvestApiFactory(retrofitProvider);
  }

  public static InvestApi provideInvestApi(Retrofit retrofit) {
    // Static form for code that already has a Retrofit; it throws NullPointerException on a null
    // result.
    return Preconditions.checkNotNullFromProvides(InvestModule.INSTANCE.provideInvestApi(retrofit));
  }
}
