/*
 * Lets Dagger obtain KeyModule's constant boolean through the Factory interface; get boxes the
 * primitive returned by the static provide. create always returns the single instance held in
 * InstanceHolder, so repeated calls allocate nothing. That instance is built lazily and
 * thread-safely when the holder class is first loaded.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel;

import dagger.internal.Factory;

public final class TransferConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TransferConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TransferConfirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first call to create.
     */
    static final TransferConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransferConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
