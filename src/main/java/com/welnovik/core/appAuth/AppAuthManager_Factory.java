/*
 * Builds AppAuthManager objects for Dagger from four providers: an AppAuth authorization service,
 * an authorization request, an AuthStateManager and an AppAuth configuration. create stores the
 * providers, get takes one value from each and passes them to newInstance, and newInstance calls
 * the constructor. The factory keeps no instance, so each get call constructs a new manager.
 */
package com.welnovik.core.appAuth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

public final class AppAuthManager_Factory implements Factory<AppAuthManager> {
  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<AuthorizationRequest> authorizationRequestProvider;

  private final Provider<AuthStateManager> authStateManagerProvider;

  private final Provider<AppAuthConfiguration> appAuthConfigurationProvider;

  private AppAuthManager_Factory(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthorizationRequest> authorizationRequestProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<AppAuthConfiguration> appAuthConfigurationProvider) {
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.authorizationRequestProvider = authorizationRequestProvider;
    this.authStateManagerProvider = authStateManagerProvider;
    this.appAuthConfigurationProvider = appAuthConfigurationProvider;
  }

  @Override
  public AppAuthManager get() {
    // Values are fetched in constructor parameter order (service, request, state manager,
    // configuration). Each provider is asked once per call, and whatever it returns on that call
    // is what the manager receives.
    return newInstance(authorizationServiceProvider.get(), authorizationRequestProvider.get(), authStateManagerProvider.get(), appAuthConfigurationProvider.get());
  }

  public static AppAuthManager_Factory create(
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<AuthorizationRequest> authorizationRequestProvider,
      Provider<AuthStateManager> authStateManagerProvider,
      Provider<AppAuthConfiguration> appAuthConfigurationProvider) {
    // The constructor is private, so create is the only way to get a factory, and it does not
    // null-check the providers.
    return new AppAuthManager_Factory(authorizationServiceProvider, authorizationRequestProvider, authStateManagerProvider, appAuthConfigurationProvider);
  }

  public static AppAuthManager newInstance(AuthorizationService authorizationService,
      AuthorizationRequest authorizationRequest, AuthStateManager authStateManager,
      AppAuthConfiguration appAuthConfiguration) {
    // Being static, this lets callers that already hold the four values build a manager without
    // providers.
    return new AppAuthManager(authorizationService, authorizationRequest, authStateManager, appAuthConfiguration);
  }
}
