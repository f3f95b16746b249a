/*
 * Supplies the Boolean marker for HistoryDetailViewModel's key-set entry. Both get and the static
 * provide forward to KeyModule.provide, which always returns true.
 */
package com.welnovik.mobile_ui.fund.historyDetail.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance, because the factory holds no state.
  public static HistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HistoryDetailViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the instance until create first runs, and the JVM runs that
  // initialization only once, even under concurrent calls.
  private static final class InstanceHolder {
    static final HistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
