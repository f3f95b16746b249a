/*
 * Dagger factory for KeyModule's key-set entry: get and provide both hand off to
 * KeyModule.provide, so every call yields true. The factory holds no state, so create returns one
 * shared instance held in a nested holder class.
 */
package com.welnovik.mobile_ui.bank.fastInvest.viewModel;

import dagger.internal.Factory;

public final class FastInvestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FastInvestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FastInvestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the first create call and does so only once, even under concurrent
   * calls.
   */
  private static final class InstanceHolder {
    static final FastInvestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FastInvestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
