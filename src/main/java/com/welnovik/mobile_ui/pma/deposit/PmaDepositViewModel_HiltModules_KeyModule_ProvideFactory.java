/*
 * Supplies the constant true for PmaDepositViewModel's key-set entry through one shared factory
 * instance.
 */
package com.welnovik.mobile_ui.pma.deposit;

import dagger.internal.Factory;

public final class PmaDepositViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PmaDepositViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PmaDepositViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created on the first create() call, and JVM class initialization
   * makes this thread-safe.
   */
  private static final class InstanceHolder {
    static final PmaDepositViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PmaDepositViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
