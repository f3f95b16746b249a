/*
 * Supplies KeyModule's true value to the graph: create returns one shared factory, and get boxes
 * the result of provide, which delegates to KeyModule.provide.
 */
package com.welnovik.mobile_ui.fund.fundList.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "cast",
    "deprecation"
})
public final class FundListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FundListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on the first create call, and JVM class initialization makes this
    // single instance thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FundListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FundListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FundListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
