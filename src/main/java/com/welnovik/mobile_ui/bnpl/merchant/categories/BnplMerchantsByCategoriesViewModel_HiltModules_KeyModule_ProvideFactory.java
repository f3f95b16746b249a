/*
 * Wraps KeyModule's constant true in a Dagger Factory backed by one shared instance. create always
 * returns the holder's singleton, while get and the static provide both forward to
 * KeyModule.provide. As a result, the result can change only if that method changes.
 */
package com.welnovik.mobile_ui.bnpl.merchant.categories;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplMerchantsByCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplMerchantsByCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplMerchantsByCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  // Holding the instance in a nested class defers its creation until create first touches it, and
  // class initialisation guarantees a single instance.
  private static final class InstanceHolder {
    static final BnplMerchantsByCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplMerchantsByCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
