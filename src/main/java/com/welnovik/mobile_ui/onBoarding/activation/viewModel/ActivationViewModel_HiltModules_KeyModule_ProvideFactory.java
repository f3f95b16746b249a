/*
 * Serves the KeyModule marker entry to Dagger as a Boolean. create returns one shared instance,
 * get boxes the value, and provide delegates to KeyModule.provide, which always returns true.
 */
package com.welnovik.mobile_ui.onBoarding.activation.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActivationViewModel_HiltModules.KeyModule.provide();
  }

  // INSTANCE is built when create first touches this holder, and JVM class initialisation makes
  // that one-time and thread-safe.
  private static final class InstanceHolder {
    static final ActivationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
