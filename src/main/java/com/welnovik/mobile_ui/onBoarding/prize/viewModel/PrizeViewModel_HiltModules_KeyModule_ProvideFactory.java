/*
 * Wraps KeyModule.provide() as a Dagger Factory, and get() boxes its constant true into a Boolean.
 */
package com.welnovik.mobile_ui.onBoarding.prize.viewModel;

import dagger.internal.Factory;

public final class PrizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance; the holder class delays its creation until the first call.
   */
  public static PrizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PrizeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PrizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
