/*
 * Keeps AfterPaymentViewModel's fully qualified name as the lazy map key string.
 */
package com.welnovik.mobile_ui.payment.afterPayment;

public final class AfterPaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.payment.afterPayment.AfterPaymentViewModel";

  static AfterPaymentViewModel keepFieldType;
}
