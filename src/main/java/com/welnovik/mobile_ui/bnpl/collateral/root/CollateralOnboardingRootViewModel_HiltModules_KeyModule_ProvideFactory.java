/*
 * Wraps KeyModule.provide in a Dagger Factory so the key-set entry can be requested like any other
 * binding. Both get and the static provide delegate to it, and create returns one shared instance
 * that the nested holder class builds on first access.
 */
package com.welnovik.mobile_ui.bnpl.collateral.root;

import dagger.internal.Factory;

public final class CollateralOnboardingRootViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CollateralOnboardingRootViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CollateralOnboardingRootViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CollateralOnboardingRootViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollateralOnboardingRootViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
