/*
 * Supplies KeyModule's boolean key-set entry as a Factory. Both get and provide delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.welnovik.mobile_ui.home.screen.component.assetComposition.viewModel;

import dagger.internal.Factory;

public final class HomeHomeAssetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HomeHomeAssetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so one instance from the holder class is shared; the holder
    // creates it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HomeHomeAssetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HomeHomeAssetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeHomeAssetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
