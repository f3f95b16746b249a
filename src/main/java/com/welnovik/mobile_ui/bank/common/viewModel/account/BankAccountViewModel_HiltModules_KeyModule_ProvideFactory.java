/*
 * Serves the account view model's key-set flag as a Factory of Boolean. provide() delegates to
 * KeyModule.provide(), so get() always returns true.
 */
package com.welnovik.mobile_ui.bank.common.viewModel.account;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankAccountViewModel_HiltModules.KeyModule.provide();
  }

  // create() returns this holder's single instance, which is built on first access.
  private static final class InstanceHolder {
    static final BankAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
