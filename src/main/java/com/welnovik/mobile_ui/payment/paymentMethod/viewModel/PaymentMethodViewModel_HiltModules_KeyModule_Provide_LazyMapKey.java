/*
 * Holds PaymentMethodViewModel's fully qualified class name, the string under which its lazy map
 * key is recorded.
 */
package com.welnovik.mobile_ui.payment.paymentMethod.viewModel;

public final class PaymentMethodViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.payment.paymentMethod.viewModel.PaymentMethodViewModel";

  static PaymentMethodViewModel keepFieldType;
}
