/*
 * Exposes KeyModule's constant boolean to Dagger as a Factory of Boolean, and get boxes the
 * primitive on each call. create hands out one shared instance, kept in a nested holder class that
 * the JVM initializes lazily and thread-safely on first use.
 */
package com.welnovik.mobile_ui.bank.bankTab.viewModel;

import dagger.internal.Factory;

public final class BankTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built on the first call to create, and the same object is returned on every later call.
     */
    static final BankTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
