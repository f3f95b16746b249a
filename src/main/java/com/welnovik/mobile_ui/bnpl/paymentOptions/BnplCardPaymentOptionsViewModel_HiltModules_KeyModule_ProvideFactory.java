/*
 * Supplies the constant true from KeyModule.provide as the key-set value for this view model.
 * create always returns the single instance in InstanceHolder, which the JVM builds on first
 * access to that nested class.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BnplCardPaymentOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplCardPaymentOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplCardPaymentOptionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BnplCardPaymentOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplCardPaymentOptionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
