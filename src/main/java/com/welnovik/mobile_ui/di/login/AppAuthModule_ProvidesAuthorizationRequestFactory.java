/*
 * Supplies the AuthorizationRequest that the AppAuthManager and lazy-request factories take, built
 * by AppAuthModule from an AuthorizationServiceConfiguration and four strings: client id, redirect
 * URI, scope and response type. get() resolves all five providers in that order and passes the
 * results to the module.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;

public final class AppAuthModule_ProvidesAuthorizationRequestFactory implements Factory<AuthorizationRequest> {
  private final Provider<AuthorizationServiceConfiguration> authorizationServiceConfigurationProvider;

  /**
   * The four string providers share the type Provider<String>, so the compiler cannot catch two of
   * them being swapped in the constructor, create() or the call in get(); position alone decides
   * which value becomes the client id, redirect URI, scope or response type.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<String> redirectUriProvider;

  private final Provider<String> scopeProvider;

  private final Provider<String> responseTypeProvider;

  private AppAuthModule_ProvidesAuthorizationRequestFactory(
      Provider<AuthorizationServiceConfiguration> authorizationServiceConfigurationProvider,
      Provider<String> clientIdProvider, Provider<String> redirectUriProvider,
      Provider<String> scopeProvider, Provider<String> responseTypeProvider) {
    this.authorizationServiceConfigurationProvider = authorizationServiceConfigurationProvider;
    this.clientIdProvider = clientIdProvider;
    this.redirectUriProvider = redirectUriProvider;
    this.scopeProvider = scopeProvider;
    this.responseTypeProvider = responseTypeProvider;
  }

  @Override
  public AuthorizationRequest get() {
    return providesAuthorizationRequest(authorizationServiceConfigurationProvider.get(), clientIdProvider.get(), redirectUriProvider.get(), scopeProvider.get(), responseTypeProvider.get());
  }

  public static AppAuthModule_ProvidesAuthorizationRequestFactory create(
      Provider<AuthorizationServiceConfiguration> authorizationServiceConfigurationProvider,
      Provider<String> clientIdProvider, Provider<String> redirectUriProvider,
      Provider<String> scopeProvider, Provider<String> responseTypeProvider) {
    return new AppAuthModule_ProvidesAuthorizationRequestFactory(authorizationServiceConfigurationProvider, clientIdProvider, redirectUriProvider, scopeProvider, responseTypeProvider);
  }

  public static AuthorizationRequest providesAuthorizationRequest(
      AuthorizationServiceConfiguration authorizationServiceConfiguration, String clientId,
      String redirectUri, String scope, String responseType) {
    // Throws NullPointerException instead of returning a null request.
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesAuthorizationRequest(authorizationServiceConfiguration, clientId, redirectUri, scope, responseType));
  }
}
