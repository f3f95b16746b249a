/*
 * Supplies the key set entry for SellFundViewModel. get boxes the true that KeyModule.provide
 * returns. create always hands out one shared factory, which the holder class builds the first
 * time it is used.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel;

import dagger.internal.Factory;

public final class SellFundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellFundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellFundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SellFundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellFundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
