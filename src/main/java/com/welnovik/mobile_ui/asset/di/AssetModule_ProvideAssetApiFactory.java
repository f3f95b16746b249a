/*
 * Supplies AssetApi to Dagger by taking Retrofit from its provider and passing it to
 * AssetModule.provideAssetApi.
 */
package com.welnovik.mobile_ui.asset.di;

import com.welnovik.data.dataSource.remote.asset.AssetApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class AssetModule_ProvideAssetApiFactory implements Factory<AssetApi> {
  private final Provider<Retrofit> retrofitProvider;

  private AssetModule_ProvideAssetApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssetApi get() {
    // Every get calls the module again, so nothing is cached here; any scoping comes from the
    // component around this factory.
    return provideAssetApi(retrofitProvider.get());
  }

  public static AssetModule_ProvideAssetApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AssetModule_ProvideAssetApiFactory(retrofitProvider);
  }

  public static AssetApi provideAssetApi(Retrofit retrofit) {
    // A null from the module throws instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(AssetModule.INSTANCE.provideAssetApi(retrofit));
  }
}
