/*
 * Supplies the BnplCardsViewModel key-set flag as a Boolean; get and provide both forward to
 * KeyModule.provide.
 */
package com.welnovik.mobile_ui.bnpl.wallet;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplCardsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplCardsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplCardsViewModel_HiltModules.KeyModule.provide();
  }

  // Defers creating the one shared instance until create first runs; JVM class initialization
  // makes that happen once.
  private static final class InstanceHolder {
    static final BnplCardsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplCardsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
