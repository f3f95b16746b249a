/*
 * Supplies the key-set entry for DestinationAccountViewModel as a boxed Boolean by delegating to
 * KeyModule.provide; create always returns a single shared instance.
 */
package com.welnovik.mobile_ui.fund.destinationAccount.viewModel;

import dagger.internal.Factory;

public final class DestinationAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DestinationAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DestinationAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: the JVM initializes INSTANCE exactly once, on first access from create, with no
   * explicit locking needed.
   */
  private static final class InstanceHolder {
    static final DestinationAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DestinationAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
