/*
 * Supplies RecommendationApi to Dagger: get() takes a Retrofit from the injected provider and
 * passes it to RecommendationModule.INSTANCE.providePmaApi. The result goes through
 * checkNotNullFromProvides, so a null from that method fails at injection time instead of reaching
 * the code that asked for the API.
 */
package com.welnovik.mobile_ui.recommendation.di;

import com.welnovik.data.dataSource.remote.recommendation.RecommendationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class RecommendationModule_ProvidePmaApiFactory implements Factory<RecommendationApi> {
  private final Provider<Retrofit> retrofitProvider;

  private RecommendationModule_ProvidePmaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecommendationApi get() {
    return providePmaApi(retrofitProvider.get());
  }

  public static RecommendationModule_ProvidePmaApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RecommendationModule_ProvidePmaApiFactory(retrofitProvider);
  }

  /**
   * Being static, this can be called with a Retrofit already in hand, without going through a
   * provider.
   */
  public static RecommendationApi providePmaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(RecommendationModule.INSTANCE.providePmaApi(retrofit));
  }
}
