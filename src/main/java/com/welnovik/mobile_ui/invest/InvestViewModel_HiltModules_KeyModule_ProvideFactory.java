/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. create returns one shared
 * instance, which the nested holder class initialises on first access, and get forwards to the
 * module's static method.
 */
package com.welnovik.mobile_ui.invest;

import dagger.internal.Factory;

public final class InvestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InvestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InvestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final InvestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
