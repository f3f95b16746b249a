/*
 * Exposes KeyModule's marker value as a Factory. create returns one shared instance, and get boxes
 * the result of provide, which delegates to KeyModule.provide and so yields true.
 */
package com.welnovik.mobile_ui.pma.pmaHistory;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PmaHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PmaHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PmaHistoryDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Java initializes this nested holder class only when create first reads INSTANCE, so the
  // instance is built on first use.
  private static final class InstanceHolder {
    static final PmaHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PmaHistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
