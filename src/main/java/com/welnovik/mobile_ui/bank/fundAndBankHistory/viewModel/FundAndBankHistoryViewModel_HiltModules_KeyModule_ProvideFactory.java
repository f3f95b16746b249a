/*
 * Dagger factory for KeyModule's key-set entry: get and provide both defer to KeyModule.provide,
 * so each call returns true. Because the factory holds no state, create always returns the single
 * instance kept in a nested holder class.
 */
package com.welnovik.mobile_ui.bank.fundAndBankHistory.viewModel;

import dagger.internal.Factory;

public final class FundAndBankHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundAndBankHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundAndBankHistoryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM sets INSTANCE once, on first access through create, and does so under concurrent
   * callers too.
   */
  private static final class InstanceHolder {
    static final FundAndBankHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundAndBankHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
