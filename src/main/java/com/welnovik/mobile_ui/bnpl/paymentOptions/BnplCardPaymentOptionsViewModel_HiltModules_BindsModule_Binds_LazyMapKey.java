/*
 * Pairs BnplCardPaymentOptionsViewModel's fully qualified name with a field of that type, forming
 * the lazy key for the BindsModule entry.
 */
package com.welnovik.mobile_ui.bnpl.paymentOptions;

public final class BnplCardPaymentOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BnplCardPaymentOptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bnpl.paymentOptions.BnplCardPaymentOptionsViewModel";
}
