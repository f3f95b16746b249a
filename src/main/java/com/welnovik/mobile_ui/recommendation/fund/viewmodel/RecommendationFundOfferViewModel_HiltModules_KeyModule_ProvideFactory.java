/*
 * Exposes KeyModule.provide() to Dagger as a Factory<Boolean>. create() returns one shared
 * instance, built when InstanceHolder is first loaded. get() boxes the constant true that
 * provide() returns.
 */
package com.welnovik.mobile_ui.recommendation.fund.viewmodel;

import dagger.internal.Factory;

public final class RecommendationFundOfferViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendationFundOfferViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendationFundOfferViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecommendationFundOfferViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationFundOfferViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
