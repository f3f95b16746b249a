/*
 * Class-name string for the KeyModule entry of the payment-method view model; it must equal the
 * name in the matching BindsModule key class.
 */
package com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel;

public final class RecommendationPaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.recommendation.receipt.paymentmethods.viewmodel.RecommendationPaymentMethodViewModel";

  static RecommendationPaymentMethodViewModel keepFieldType;
}
