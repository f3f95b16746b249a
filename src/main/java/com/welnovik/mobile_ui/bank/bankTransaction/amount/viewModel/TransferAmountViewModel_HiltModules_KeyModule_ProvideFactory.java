/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so its constant can be supplied through
 * the graph. create never builds a new object; it returns the single instance created when
 * InstanceHolder is first loaded. get delegates to the static provide.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel;

import dagger.internal.Factory;

public final class TransferAmountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferAmountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferAmountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Class loading initializes this once, on first access, without explicit locking.
     */
    static final TransferAmountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferAmountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
