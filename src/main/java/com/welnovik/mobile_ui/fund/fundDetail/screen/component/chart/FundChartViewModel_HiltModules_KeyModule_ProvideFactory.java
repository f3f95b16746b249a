/*
 * Provides FundChartViewModel's key-set entry as a Dagger factory. Both get and the static provide
 * delegate to KeyModule.provide, which always returns true.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FundChartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundChartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The stateless factory is shared through a holder class, which creates the single instance
    // only on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundChartViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FundChartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundChartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
