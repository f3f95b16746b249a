/*
 * Supplies the key-set entry for CollateralMandateViewModel by delegating to KeyModule.provide,
 * which returns true.
 */
package com.welnovik.mobile_ui.bnpl.collateral.mandate;

import dagger.internal.Factory;

public final class CollateralMandateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollateralMandateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance is returned, created by the holder class
    // the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollateralMandateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CollateralMandateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollateralMandateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
