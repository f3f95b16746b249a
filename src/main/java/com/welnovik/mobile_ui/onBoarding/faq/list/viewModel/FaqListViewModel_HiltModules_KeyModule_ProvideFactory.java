package com.welnovik.mobile_ui.onBoarding.faq.list.viewModel;

import dagger.internal.Factory;

/**
 * Wraps KeyModule.provide as a Dagger Factory of Boolean for the FaqListViewModel key-set entry;
 * get always returns true.
 */
public final class FaqListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaqListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaqListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder gives create one shared instance, made on first access.
   */
  private static final class InstanceHolder {
    static final FaqListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
