/*
 * Supplies the key-set entry for AssetBackViewModel as a Factory<Boolean> whose get and provide
 * both delegate to KeyModule.provide.
 */
package com.welnovik.mobile_ui.bank.assetBack.viewModel;

import dagger.internal.Factory;

public final class AssetBackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AssetBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves every caller; the holder class
    // creates it the first time it is used.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AssetBackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AssetBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetBackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
