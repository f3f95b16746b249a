/*
 * Serves KeyModule.provide as a Factory<Boolean>; the factory holds no state, so create returns
 * one shared instance held in a nested class that the JVM initializes once, on first use.
 */
package com.welnovik.mobile_ui.pma.pmaPlan.viewModel;

import dagger.internal.Factory;

public final class PmaPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PmaPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PmaPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PmaPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PmaPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
