/*
 * Supplies the KeyModule flag for BnplPurchaseDetailsViewModel as a Boolean. Both get and provide
 * return KeyModule.provide, which is true.
 */
package com.welnovik.mobile_ui.bnpl.purchase.details;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplPurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplPurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplPurchaseDetailsViewModel_HiltModules.KeyModule.provide();
  }

  // Lazily holds the single shared instance returned by create. Class initialization builds it
  // once, on first use, and the factory keeps no state.
  private static final class InstanceHolder {
    static final BnplPurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplPurchaseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
