/*
 * Supplies the key-set entry for the wallet detail view model by delegating to KeyModule.provide,
 * which always returns true.
 */
package com.welnovik.mobile_ui.bnpl.wallet.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BnplWalletDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static BnplWalletDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance; the holder class is initialized on first access, which the JVM
    // performs exactly once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplWalletDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BnplWalletDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplWalletDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
