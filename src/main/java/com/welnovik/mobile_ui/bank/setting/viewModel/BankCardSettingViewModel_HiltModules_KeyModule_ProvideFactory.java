/*
 * Dagger factory for KeyModule's boolean entry. get and provide both delegate to
 * KeyModule.provide, and create returns one shared instance because the factory holds no state.
 */
package com.welnovik.mobile_ui.bank.setting.viewModel;

import dagger.internal.Factory;

public final class BankCardSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BankCardSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BankCardSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create call, so class initialisation builds INSTANCE once, lazily and
   * thread-safely.
   */
  private static final class InstanceHolder {
    static final BankCardSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankCardSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
