package com.welnovik.mobile_ui.payment.paymentMethod.viewModel;

/* This class stores the String name of a dagger.multibindings.LazyClassKey as a static field. */
public final class PaymentMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal PaymentMethodViewModel's fully qualified name; moving or renaming the class
   * requires updating it.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.payment.paymentMethod.viewModel.PaymentMethodViewModel";

  static PaymentMethodViewModel keepFieldType;
}
