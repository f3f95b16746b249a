/*
 * Exposes KeyModule.provide as a Factory of Boolean for the PmaPlansRow key-set entry. Both get
 * and provide return true on every call.
 */
package com.welnovik.mobile_ui.home.screen.component.pmasRow.viewModel;

import dagger.internal.Factory;

public final class PmaPlansRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PmaPlansRowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so one instance created lazily by the holder class serves every
    // caller.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PmaPlansRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PmaPlansRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PmaPlansRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
