/*
 * Supplies the key-set flag for DestinationAccountViewModel as a Dagger Factory of Boolean. get()
 * boxes the result of provide(), which delegates to KeyModule.provide() and so always yields true.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.destinationAccount.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  // The holder's static field is set up the first time create() reads it, and that same single
  // instance is returned after that.
  private static final class InstanceHolder {
    static final DestinationAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DestinationAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
