/*
 * Supplies AuthStateManager from AppAuthModule's providesAuthStateManager, giving it an Android
 * Context pulled from the provider on each get(). The factory itself keeps no instance, so each
 * get() calls the module again, and a null result throws NullPointerException.
 */
package com.welnovik.mobile_ui.di.login;

import android.content.Context;

import com.welnovik.core.appAuth.AuthStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppAuthModule_ProvidesAuthStateManagerFactory implements Factory<AuthStateManager> {
  private final Provider<Context> contextProvider;

  private AppAuthModule_ProvidesAuthStateManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthStateManager get() {
    return providesAuthStateManager(contextProvider.get());
  }

  public static AppAuthModule_ProvidesAuthStateManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppAuthModule_ProvidesAuthStateManagerFactory(contextProvider);
  }

  public static AuthStateManager providesAuthStateManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.providesAuthStateManager(context));
  }
}
