/*
 * Serves KeyModule's map value as a Factory<Boolean>. create always returns one shared instance,
 * and get boxes the result of provide, which delegates to KeyModule and so returns true.
 */
package com.welnovik.mobile_ui.recommendation.survey.viewmodel;

import dagger.internal.Factory;

public final class StartRecommendationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StartRecommendationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StartRecommendationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final StartRecommendationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartRecommendationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
