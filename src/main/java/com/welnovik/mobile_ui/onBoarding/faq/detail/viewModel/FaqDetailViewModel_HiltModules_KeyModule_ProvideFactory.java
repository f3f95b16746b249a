/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean for the FaqDetailViewModel key-set entry;
 * get always returns true.
 */
package com.welnovik.mobile_ui.onBoarding.faq.detail.viewModel;

import dagger.internal.Factory;

public final class FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaqDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder gives create one shared instance, made on first access.
   */
  private static final class InstanceHolder {
    static final FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
