/*
 * Wraps KeyModule.provide as a stateless Dagger factory: create returns one shared instance, and
 * get boxes the true that provide returns.
 */
package com.welnovik.mobile_ui.bnpl.home.root;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BnplRootViewmodel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BnplRootViewmodel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BnplRootViewmodel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized on the first create call, and the JVM does that only once, so
  // INSTANCE is built lazily and just once.
  private static final class InstanceHolder {
    static final BnplRootViewmodel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BnplRootViewmodel_HiltModules_KeyModule_ProvideFactory();
  }
}
