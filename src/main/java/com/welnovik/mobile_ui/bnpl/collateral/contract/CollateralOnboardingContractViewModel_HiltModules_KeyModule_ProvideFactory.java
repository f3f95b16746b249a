/*
 * Dagger factory for KeyModule's boolean entry. get and provide both delegate to
 * KeyModule.provide, and create returns one shared instance because the factory keeps no state.
 */
package com.welnovik.mobile_ui.bnpl.collateral.contract;

import dagger.internal.Factory;

public final class CollateralOnboardingContractViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollateralOnboardingContractViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollateralOnboardingContractViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so class initialisation builds INSTANCE only once, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final CollateralOnboardingContractViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollateralOnboardingContractViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
