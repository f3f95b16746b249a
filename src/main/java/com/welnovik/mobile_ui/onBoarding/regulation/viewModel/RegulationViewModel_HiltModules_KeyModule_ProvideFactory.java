/*
 * Supplies KeyModule's constant true as a Dagger factory, shared as one instance.
 */
package com.welnovik.mobile_ui.onBoarding.regulation.viewModel;

import dagger.internal.Factory;

public final class RegulationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegulationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegulationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when create first touches this nested class, and JVM class initialization
   * runs once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final RegulationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegulationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
