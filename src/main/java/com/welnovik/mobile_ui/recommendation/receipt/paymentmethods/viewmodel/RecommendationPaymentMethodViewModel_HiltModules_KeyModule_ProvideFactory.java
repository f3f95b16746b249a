/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean. get returns the boxed marker from
 * provide, and create hands out one shared instance through the holder class, so repeated create
 * calls return the same object.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel;

import dagger.internal.Factory;

public final class RecommendationPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendationPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendationPaymentMethodViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecommendationPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendationPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
