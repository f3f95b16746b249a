/*
 * Supplies KeyModule's true value to the graph: create returns one shared factory, and get boxes
 * the result of provide, which delegates to KeyModule.provide.
 */
package com.welnovik.mobile_ui.fund.fundDetail.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "cast",
    "deprecation"
})
public final class FundDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads only on the first create call, and JVM class initialization makes this
    // single instance thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FundDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
