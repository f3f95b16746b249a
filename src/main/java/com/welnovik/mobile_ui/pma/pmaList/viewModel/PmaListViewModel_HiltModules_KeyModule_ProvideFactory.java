/*
 * Supplies PmaListViewModel's key-set entry as a Dagger factory. Both get() and provide() return
 * the constant from KeyModule.provide(), and create() hands out one shared instance.
 */
package com.welnovik.mobile_ui.pma.pmaList.viewModel;

import dagger.internal.Factory;

public final class PmaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PmaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PmaListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on the first create() call. The single instance is
   * therefore built lazily, and JVM class initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    static final PmaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PmaListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
