/*
 * Supplies the constant true from KeyModule.provide as the value of this view model's key-set
 * entry. create always returns one shared instance held in InstanceHolder, which the JVM builds on
 * first access to that holder class.
 */
package com.welnovik.mobile_ui.bnpl.merchant.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplMerchantDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplMerchantDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplMerchantDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BnplMerchantDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplMerchantDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
