/*
 * Supplies the key-set entry for CollateralInfoViewModel by delegating to KeyModule.provide, which
 * returns true.
 */
package com.welnovik.mobile_ui.bnpl.collateral.info;

import dagger.internal.Factory;

public final class CollateralInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollateralInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so one shared instance is returned, created by the holder class
    // the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollateralInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CollateralInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollateralInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
