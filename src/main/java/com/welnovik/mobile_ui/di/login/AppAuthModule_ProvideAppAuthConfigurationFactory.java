/*
 * Supplies AppAuthConfiguration from AppAuthModule; with no inputs, create() returns one shared
 * factory held in a lazily initialized holder class.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.openid.appauth.AppAuthConfiguration;

public final class AppAuthModule_ProvideAppAuthConfigurationFactory implements Factory<AppAuthConfiguration> {
  @Override
  public AppAuthConfiguration get() {
    return provideAppAuthConfiguration();
  }

  public static AppAuthModule_ProvideAppAuthConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppAuthConfiguration provideAppAuthConfiguration() {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // AppAuthManager and AuthorizationService factories, which both take this configuration.
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideAppAuthConfiguration());
  }

  private static final class InstanceHolder {
    static final AppAuthModule_ProvideAppAuthConfigurationFactory INSTANCE = new AppAuthModule_ProvideAppAuthConfigurationFactory();
  }
}
