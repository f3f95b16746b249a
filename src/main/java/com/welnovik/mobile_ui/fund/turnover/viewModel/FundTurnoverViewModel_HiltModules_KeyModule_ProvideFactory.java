/*
 * Supplies the key set entry for FundTurnoverViewModel. get boxes the true returned by
 * KeyModule.provide. create always hands out one shared factory, which the holder class creates
 * lazily the first time it is accessed.
 */
package com.welnovik.mobile_ui.fund.turnover.viewModel;

import dagger.internal.Factory;

public final class FundTurnoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundTurnoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundTurnoverViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FundTurnoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundTurnoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
