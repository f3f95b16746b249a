/*
 * Supplies the key set entry for TransactionsViewModel. get boxes the true from KeyModule.provide.
 * create always returns one shared factory, which the holder class builds lazily the first time it
 * is accessed.
 */
package com.welnovik.mobile_ui.fund.transation.viewModel;

import dagger.internal.Factory;

public final class TransactionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransactionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransactionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TransactionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
