/*
 * Wraps KeyModule.provide as a Factory of Boolean for the FundsRow key-set entry. Every call to
 * get therefore returns true.
 */
package com.welnovik.mobile_ui.home.screen.component.fundsRow.viewModel;

import dagger.internal.Factory;

public final class FundsRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundsRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single holder-owned instance, which is created lazily on first access because
    // the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundsRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FundsRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundsRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
