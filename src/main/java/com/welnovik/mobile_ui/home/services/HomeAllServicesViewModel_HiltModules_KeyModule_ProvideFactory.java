/*
 * Supplies KeyModule's key-set value through one shared factory: the holder class builds the
 * instance lazily on the first create call, and get returns provide's true boxed as Boolean.
 */
package com.welnovik.mobile_ui.home.services;

import dagger.internal.Factory;

public final class HomeAllServicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeAllServicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeAllServicesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeAllServicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeAllServicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
