/*
 * Supplies the auth URL String from AppAuthModule with no inputs; create() always returns the
 * single factory kept in the holder class, and a null result throws a NullPointerException.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvideAuthUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAuthUrl();
  }

  public static AppAuthModule_ProvideAuthUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAuthUrl() {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideAuthUrl());
  }

  private static final class InstanceHolder {
    static final AppAuthModule_ProvideAuthUrlFactory INSTANCE = new AppAuthModule_ProvideAuthUrlFactory();
  }
}
