/*
 * Supplies the key-set entry for DivideRevenueViewModel as a Dagger factory. Both get and the
 * static provide delegate to KeyModule.provide, which always returns true.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DivideRevenueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DivideRevenueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so create hands out one shared instance. The nested holder class
    // builds that instance only on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DivideRevenueViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DivideRevenueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DivideRevenueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
