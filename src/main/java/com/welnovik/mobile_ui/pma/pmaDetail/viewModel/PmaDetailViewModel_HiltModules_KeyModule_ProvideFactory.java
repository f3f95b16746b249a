/*
 * Exposes KeyModule's marker value as a Factory. create returns one shared instance, and get boxes
 * the result of provide, which delegates to KeyModule.provide and so yields true.
 */
package com.welnovik.mobile_ui.pma.pmaDetail.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PmaDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PmaDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Java initializes this holder only when create first reads INSTANCE, so the instance is built
  // on first use.
  private static final class InstanceHolder {
    static final PmaDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PmaDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
