/*
 * Dagger factory that supplies ProfileApi by passing the Retrofit from its provider to
 * ProfileModule.provideProfileApi. Each get asks the provider for Retrofit and calls the module
 * again, so any reuse of the API comes from the component's scoping, not from here. The static
 * provideProfileApi lets callers get the API without a factory instance.
 */
package com.welnovik.mobile_ui.di.profile;

import com.welnovik.data.dataSource.remote.profile.ProfileApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import retrofit2.Retrofit;

public final class ProfileModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<Retrofit> retrofitProvider;

  private ProfileModule_ProvideProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // The provider is resolved on every call rather than once in the constructor, so Retrofit is
    // only built when the API is first needed.
    return provideProfileApi(retrofitProvider.get());
  }

  public static ProfileModule_ProvideProfileApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvideProfileApiFactory(retrofitProvider);
  }

  public static ProfileApi provideProfileApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so consumers always receive a
    // non-null ProfileApi.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideProfileApi(retrofit));
  }
}
