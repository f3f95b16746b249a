/*
 * Supplies the key-set entry for ChangeBrokerViewModel as a boxed Boolean by delegating to
 * KeyModule.provide; create always returns the same shared instance.
 */
package com.welnovik.mobile_ui.fund.changeBroker.viewModel;

import dagger.internal.Factory;

public final class ChangeBrokerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeBrokerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeBrokerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the JVM initializes INSTANCE once, on first access from create, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    static final ChangeBrokerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeBrokerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
