/*
 * Supplies the scope String from AppAuthModule with no inputs; create() always returns the single
 * factory kept in the holder class, and a null result throws a NullPointerException.
 */
package com.welnovik.mobile_ui.di.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppAuthModule_ProvideScopeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideScope();
  }

  public static AppAuthModule_ProvideScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideScope() {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideScope());
  }

  private static final class InstanceHolder {
    static final AppAuthModule_ProvideScopeFactory INSTANCE = new AppAuthModule_ProvideScopeFactory();
  }
}
