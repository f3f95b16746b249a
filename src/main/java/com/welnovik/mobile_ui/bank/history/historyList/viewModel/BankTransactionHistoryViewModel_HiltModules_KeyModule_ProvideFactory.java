/*
 * Exposes KeyModule's boolean key-set entry as a Factory<Boolean>. create() returns one shared
 * factory, and get() boxes the result of provide(), which forwards to KeyModule.provide() and so
 * yields true.
 */
package com.welnovik.mobile_ui.bank.history.historyList.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BankTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static, so the value can be read without a factory instance.
  public static boolean provide() {
    return BankTransactionHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BankTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankTransactionHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
