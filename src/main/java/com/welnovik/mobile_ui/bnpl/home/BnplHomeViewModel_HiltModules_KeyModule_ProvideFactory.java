/*
 * Exposes BnplHomeViewModel's key-set entry as a Dagger Factory. Both get and the static provide
 * delegate to KeyModule.provide, and create hands out a single instance created on first access
 * through the nested holder class.
 */
package com.welnovik.mobile_ui.bnpl.home;

import dagger.internal.Factory;

public final class BnplHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BnplHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
