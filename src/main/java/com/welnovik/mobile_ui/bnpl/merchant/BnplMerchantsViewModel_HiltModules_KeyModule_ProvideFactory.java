/*
 * Exposes KeyModule's constant true as a Dagger Factory through one shared instance. create
 * returns the holder's singleton, and get and the static provide both delegate to
 * KeyModule.provide, so the value changes only if that method does.
 */
package com.welnovik.mobile_ui.bnpl.merchant;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplMerchantsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplMerchantsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplMerchantsViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building INSTANCE until create first reads it, and JVM class
  // initialisation runs that creation only once.
  private static final class InstanceHolder {
    static final BnplMerchantsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplMerchantsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
