/*
 * Supplies the KeyModule flag as a Boolean for injection; get and provide both delegate to
 * KeyModule.provide.
 */
package com.welnovik.mobile_ui.bnpl.purchase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplPurchasesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplPurchasesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplPurchasesViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared stateless factory, created when create first runs. JVM class initialization
  // ensures it is built once, even across threads.
  private static final class InstanceHolder {
    static final BnplPurchasesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplPurchasesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
