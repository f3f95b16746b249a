/*
 * Supplies the KeyModule marker as a Dagger Factory. get boxes the boolean from KeyModule.provide,
 * and create returns one shared instance kept in a nested holder class that the JVM initialises on
 * first access.
 */
package com.welnovik.mobile_ui.recommendation.home.viewmodel;

import dagger.internal.Factory;

public final class RecommendationHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendationHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendationHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecommendationHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
