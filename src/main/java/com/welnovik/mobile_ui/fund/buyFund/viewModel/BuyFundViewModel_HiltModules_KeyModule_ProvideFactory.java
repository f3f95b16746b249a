/*
 * Provides the Boolean key-set entry for BuyFundViewModel by delegating to KeyModule.provide,
 * which always returns true. create hands out one shared instance, and get boxes the primitive
 * result.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel;

import dagger.internal.Factory;

public final class BuyFundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyFundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyFundViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BuyFundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyFundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
