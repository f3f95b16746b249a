/*
 * Supplies the GeneralApi bound by the splash module. get takes the Retrofit instance from its
 * provider, hands it to SplashModule.INSTANCE.provideSplashApi and rejects a null result. Each
 * create call makes a new factory that holds only the Retrofit provider, so Retrofit must be bound
 * elsewhere in the graph.
 */
package com.welnovik.mobile_ui.di.splash;

import com.welnovik.data.dataSource.remote.general.GeneralApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SplashModule_ProvideSplashApiFactory implements Factory<GeneralApi> {
    private final Provider<Retrofit> retrofitProvider;

    private SplashModule_ProvideSplashApiFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GeneralApi get() {
        // Retrofit is fetched on every get call; whether it is the same instance each time depends
        // on that provider's scope.
        return provideSplashApi(retrofitProvider.get());
    }

    public static SplashModule_ProvideSplashApiFactory create(Provider<Retrofit> retrofitProvider) {
        return new SplashModule_ProvideSplashApiFactory(retrofitProvider);
    }

    public static GeneralApi provideSplashApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SplashModule.INSTANCE.provideSplashApi(retrofit));
    }
}
