/*
 * Wraps KeyModule.provide as a stateless Dagger factory. create always returns one shared
 * instance, and get boxes the constant true from provide.
 */
package com.welnovik.mobile_ui.bnpl.installment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplInstallmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplInstallmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplInstallmentViewModel_HiltModules.KeyModule.provide();
  }

  // The holder is initialized on the first create call, which the JVM runs only once, so INSTANCE
  // is created lazily and then reused.
  private static final class InstanceHolder {
    static final BnplInstallmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplInstallmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
