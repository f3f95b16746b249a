/*
 * Supplies an AuthorizationService built by AppAuthModule from an Android Context and an
 * AppAuthConfiguration. Each get() resolves the context first and the configuration second, then
 * passes the module's result through the null check.
 */
package com.welnovik.mobile_ui.di.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationService;

public final class AppAuthModule_ProvideAuthorizationServiceFactory implements Factory<AuthorizationService> {
  private final Provider<Context> contextProvider;

  private final Provider<AppAuthConfiguration> configurationProvider;

  private AppAuthModule_ProvideAuthorizationServiceFactory(Provider<Context> contextProvider,
      Provider<AppAuthConfiguration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AuthorizationService get() {
    return provideAuthorizationService(contextProvider.get(), configurationProvider.get());
  }

  public static AppAuthModule_ProvideAuthorizationServiceFactory create(
      Provider<Context> contextProvider, Provider<AppAuthConfiguration> configurationProvider) {
    return new AppAuthModule_ProvideAuthorizationServiceFactory(contextProvider, configurationProvider);
  }

  /**
   * Static entry that skips the providers, so a caller already holding a context and configuration
   * can build a service directly; a null from the module still raises NullPointerException.
   */
  public static AuthorizationService provideAuthorizationService(Context context,
      AppAuthConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideAuthorizationService(context, configuration));
  }
}
