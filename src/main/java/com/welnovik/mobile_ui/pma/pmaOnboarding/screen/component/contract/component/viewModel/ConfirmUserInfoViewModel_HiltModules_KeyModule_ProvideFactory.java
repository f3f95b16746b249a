/*
 * Exposes ConfirmUserInfoViewModel's key-set entry as a Dagger factory. Both get() and provide()
 * forward to KeyModule.provide(), and create() always returns the same shared instance rather than
 * allocating a new one.
 */
package com.welnovik.mobile_ui.pma.pmaOnboarding.screen.component.contract.component.viewModel;

import dagger.internal.Factory;

public final class ConfirmUserInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConfirmUserInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConfirmUserInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: INSTANCE is created when this nested class is first touched by create(),
   * and JVM class initialization guarantees that happens once.
   */
  private static final class InstanceHolder {
    static final ConfirmUserInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmUserInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
