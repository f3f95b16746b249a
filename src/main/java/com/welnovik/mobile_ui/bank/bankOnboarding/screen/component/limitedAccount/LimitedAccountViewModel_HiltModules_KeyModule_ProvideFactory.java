/*
 * Supplies the key-set entry as a Factory<Boolean>: get and provide both delegate to
 * KeyModule.provide, which always returns true. create returns one shared instance from a nested
 * holder class, initialized on first use.
 */
package com.welnovik.mobile_ui.bank.bankOnboarding.screen.component.limitedAccount;

import dagger.internal.Factory;

public final class LimitedAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LimitedAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LimitedAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LimitedAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LimitedAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
