/*
 * Presents KeyModule.provide as a Dagger Factory of Boolean. get calls the static provide, which
 * forwards to KeyModule and therefore always returns true.
 */
package com.welnovik.mobile_ui.app;

import dagger.internal.Factory;

public final class WelnovikViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelnovikViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelnovikViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the one shared instance only when create first refers to it.
   */
  private static final class InstanceHolder {
    static final WelnovikViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelnovikViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
