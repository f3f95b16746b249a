/*
 * Supplies the key-set entry for MandateReceiptViewModel by delegating to KeyModule.provide, which
 * returns true.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate.receipt;

import dagger.internal.Factory;

public final class MandateReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MandateReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance is returned, created by the holder class
    // the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MandateReceiptViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MandateReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MandateReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
