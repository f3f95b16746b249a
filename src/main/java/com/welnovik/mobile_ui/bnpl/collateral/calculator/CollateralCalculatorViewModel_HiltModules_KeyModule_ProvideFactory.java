/*
 * Dagger factory for KeyModule's boolean entry. get and provide both delegate to
 * KeyModule.provide, and create returns one shared instance because the factory holds no state.
 */
package com.welnovik.mobile_ui.bnpl.collateral.calculator;

import dagger.internal.Factory;

public final class CollateralCalculatorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollateralCalculatorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollateralCalculatorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so class initialisation builds INSTANCE once, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final CollateralCalculatorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollateralCalculatorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
