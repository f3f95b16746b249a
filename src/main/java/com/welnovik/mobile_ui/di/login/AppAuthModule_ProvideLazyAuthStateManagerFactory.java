/*
 * Supplies a kotlin Lazy of AuthStateManager by passing a resolved state manager to
 * AppAuthModule's provideLazyAuthStateManager and null-checking the result.
 */
package com.welnovik.mobile_ui.di.login;

import com.welnovik.core.appAuth.AuthStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

public final class AppAuthModule_ProvideLazyAuthStateManagerFactory implements Factory<Lazy<AuthStateManager>> {
  private final Provider<AuthStateManager> authStateManagerProvider;

  private AppAuthModule_ProvideLazyAuthStateManagerFactory(
      Provider<AuthStateManager> authStateManagerProvider) {
    this.authStateManagerProvider = authStateManagerProvider;
  }

  @Override
  public Lazy<AuthStateManager> get() {
    // The state manager is obtained from its provider before the Lazy is built, so getting the
    // Lazy already pulls a Context and constructs or fetches the state manager; a null module
    // result throws NullPointerException.
    return provideLazyAuthStateManager(authStateManagerProvider.get());
  }

  public static AppAuthModule_ProvideLazyAuthStateManagerFactory create(
      Provider<AuthStateManager> authStateManagerProvider) {
    return new AppAuthModule_ProvideLazyAuthStateManagerFactory(authStateManagerProvider);
  }

  public static Lazy<AuthStateManager> provideLazyAuthStateManager(
      AuthStateManager authStateManager) {
    return Preconditions.checkNotNullFromProvides(AppAuthModule.INSTANCE.provideLazyAuthStateManager(authStateManager));
  }
}
