/*
 * Supplies a kotlin Lazy of AuthorizationService by passing a resolved service to AppAuthModule's
 * provideLazyAuthorizationService and null-checking the result.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import net.openid.appauth.AuthorizationService;

public final class AppAuthModule_ProvideLazyAuthorizationServiceFactory implements Factory<Lazy<AuthorizationService>> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private AppAuthModule_ProvideLazyAuthorizationServiceFactory(
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public Lazy<AuthorizationService> get() {
    // The service provider runs here, before wrapping, so getting this Lazy already resolves the
    // Context and AppAuthConfiguration the service needs; a null module result throws
    // NullPointerException.
    return provideLazyAuthorizationService(authorizationServiceProvider.get());
  }

  public static AppAuthModule_ProvideLazyAuthorizationServiceFactory create(
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new AppAuthModule_ProvideLazyAuthorizationServiceFactory(authorizationServiceProvider);
  }

  public static Lazy<AuthorizationService> provideLazyAuthorizationService(
      AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideLazyAuthorizationService(authorizationService));
  }
}
