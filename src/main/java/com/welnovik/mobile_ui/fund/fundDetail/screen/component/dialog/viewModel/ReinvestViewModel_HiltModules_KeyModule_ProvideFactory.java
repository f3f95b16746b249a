/*
 * Supplies KeyModule's true value to the injection graph: create returns one shared factory, and
 * get boxes the result of provide, which delegates to KeyModule.provide.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.dialog.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "cast",
    "deprecation"
})
public final class ReinvestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReinvestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads only on the first create call, and JVM class initialization makes the
    // single instance thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReinvestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReinvestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReinvestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
