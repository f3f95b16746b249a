/*
 * Assembles an AppAuthManager for injection from four provided pieces: an AuthorizationService, an
 * AuthorizationRequest, an AuthStateManager and an AppAuthConfiguration. create() stores the four
 * providers, and get() resolves all of them and passes the results to AppAuthModule's
 * provideAppAuthManager. The module's result then goes through the non-null check. The factory
 * holds no manager, so each get() calls the module again.
 */
package com.welnovik.mobile_ui.di.login;

import com.welnovik.core.appAuth.AppAuthManager;
import com.welnovik.core.appAuth.AuthStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationService;

public final class AppAuthModule_ProvideAppAuthManagerFactory implements Factory<AppAuthManager> {
  private final Provider<AuthorizationService> serviceProvider;

  private final Provider<AuthorizationRequest> requestProvider;

  private final Provider<AuthStateManager> stateManagerProvider;

  private final Provider<AppAuthConfiguration> configurationProvider;

  private AppAuthModule_ProvideAppAuthManagerFactory(
      Provider<AuthorizationService> serviceProvider,
      Provider<AuthorizationRequest> requestProvider,
      Provider<AuthStateManager> stateManagerProvider,
      Provider<AppAuthConfiguration> configurationProvider) {
    this.serviceProvider = serviceProvider;
    this.requestProvider = requestProvider;
    this.stateManagerProvider = stateManagerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AppAuthManager get() {
    // Java evaluates arguments left to right, so the providers are queried in the order service,
    // request, state manager, configuration, each once per get() call; whether those pieces are
    // shared between calls is decided by the providers, not here.
    return provideAppAuthManager(serviceProvider.get(), requestProvider.get(), stateManagerProvider.get(), configurationProvider.get());
  }

  public static AppAuthModule_ProvideAppAuthManagerFactory create(
      Provider<AuthorizationService> serviceProvider,
      Provider<AuthorizationRequest> requestProvider,
      Provider<AuthStateManager> stateManagerProvider,
      Provider<AppAuthConfiguration> configurationProvider) {
    return new AppAuthModule_ProvideAppAuthManagerFactory(serviceProvider, requestProvider, stateManagerProvider, configurationProvider);
  }

  public static AppAuthManager provideAppAuthManager(AuthorizationService service,
      AuthorizationRequest request, AuthStateManager stateManager,
      AppAuthConfiguration configuration) {
    // Throws NullPointerException if the module returns null, so no null manager reaches the view
    // models or the Lazy factory.
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideAppAuthManager(service, request, stateManager, configuration));
  }
}
