/*
 * Supplies a kotlin Lazy of AuthorizationRequest by passing a resolved request to AppAuthModule's
 * provideLazyAuthorizationRequest and null-checking the result.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import net.openid.appauth.AuthorizationRequest;

public final class AppAuthModule_ProvideLazyAuthorizationRequestFactory implements Factory<Lazy<AuthorizationRequest>> {
  private final Provider<AuthorizationRequest> authorizationRequestProvider;

  private AppAuthModule_ProvideLazyAuthorizationRequestFactory(
      Provider<AuthorizationRequest> authorizationRequestProvider) {
    this.authorizationRequestProvider = authorizationRequestProvider;
  }

  @Override
  public Lazy<AuthorizationRequest> get() {
    // The request provider runs here, before wrapping, so getting this Lazy already resolves the
    // service configuration, client id, redirect URI, scope and response type behind the request;
    // a null module result throws NullPointerException.
    return provideLazyAuthorizationRequest(authorizationRequestProvider.get());
  }

  public static AppAuthModule_ProvideLazyAuthorizationRequestFactory create(
      Provider<AuthorizationRequest> authorizationRequestProvider) {
    return new AppAuthModule_ProvideLazyAuthorizationRequestFactory(authorizationRequestProvider);
  }

  public static Lazy<AuthorizationRequest> provideLazyAuthorizationRequest(
      AuthorizationRequest authorizationRequest) {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideLazyAuthorizationRequest(authorizationRequest));
  }
}
