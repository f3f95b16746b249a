package com.welnovik.mobile_ui.payment.afterPayment;

/* This class stores the String name of a dagger.multibindings.LazyClassKey as a static field. */
public final class AfterPaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal AfterPaymentViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.payment.afterPayment.AfterPaymentViewModel";

  static AfterPaymentViewModel keepFieldType;
}
