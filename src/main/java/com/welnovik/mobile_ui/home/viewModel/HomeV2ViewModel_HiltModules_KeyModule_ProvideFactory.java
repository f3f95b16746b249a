/*
 * Shares one factory for KeyModule's key-set entry: the holder class builds the instance lazily on
 * the first create call, and get returns provide's true boxed as Boolean.
 */
package com.welnovik.mobile_ui.home.viewModel;

import dagger.internal.Factory;

public final class HomeV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
