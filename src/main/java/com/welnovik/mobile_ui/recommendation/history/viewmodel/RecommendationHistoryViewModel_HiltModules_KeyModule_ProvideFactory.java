/*
 * Wraps KeyModule.provide() as a Dagger Factory<Boolean>. create() always hands back the single
 * instance held by InstanceHolder, which is initialised on first use. get() returns the boxed
 * constant true.
 */
package com.welnovik.mobile_ui.recommendation.history.viewmodel;

import dagger.internal.Factory;

public final class RecommendationHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendationHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendationHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecommendationHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
