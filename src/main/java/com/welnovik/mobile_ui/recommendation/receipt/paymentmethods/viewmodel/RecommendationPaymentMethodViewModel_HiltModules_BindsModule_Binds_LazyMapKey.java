/*
 * Stores the payment-method view model's fully qualified class name, the string form of the
 * BindsModule map key; moving or renaming the class requires changing it in step.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel;

public final class RecommendationPaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel.RecommendationPaymentMethodViewModel";

  static RecommendationPaymentMethodViewModel keepFieldType;
}
