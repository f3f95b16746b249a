/*
 * Supplies a kotlin Lazy of AppAuthManager by passing an already resolved manager to
 * AppAuthModule's provideLazyAppAuthManager and null-checking the result.
 */
package com.welnovik.mobile_ui.di.login;

import com.welnovik.core.appAuth.AppAuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

public final class AppAuthModule_ProvideLazyAppAuthManagerFactory implements Factory<Lazy<AppAuthManager>> {
  private final Provider<AppAuthManager> appAuthManagerProvider;

  private AppAuthModule_ProvideLazyAppAuthManagerFactory(
      Provider<AppAuthManager> appAuthManagerProvider) {
    this.appAuthManagerProvider = appAuthManagerProvider;
  }

  @Override
  public Lazy<AppAuthManager> get() {
    // The provider is called right here, before the module wraps anything, so whatever it costs to
    // obtain an AppAuthManager, including its service, request, state manager and configuration,
    // is paid when this Lazy is supplied.
    return provideLazyAppAuthManager(appAuthManagerProvider.get());
  }

  public static AppAuthModule_ProvideLazyAppAuthManagerFactory create(
      Provider<AppAuthManager> appAuthManagerProvider) {
    return new AppAuthModule_ProvideLazyAppAuthManagerFactory(appAuthManagerProvider);
  }

  public static Lazy<AppAuthManager> provideLazyAppAuthManager(
      AppAuthManager appAuthManager) {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideLazyAppAuthManager(appAuthManager));
  }
}
