/*
 * Dagger factory for KeyModule's key-set entry: get and provide both defer to KeyModule.provide,
 * so every call returns true. The factory has no fields, so create always returns the one instance
 * held in a nested holder class.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel;

import dagger.internal.Factory;

public final class BankTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankTransactionDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created once, on the first create call, with thread safety from the JVM.
   */
  private static final class InstanceHolder {
    static final BankTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankTransactionDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
