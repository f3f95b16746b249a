package com.welnovik.mobile_ui.onBoarding.voucher.viewModel;

/* This class stores the String name of a dagger.multibindings.LazyClassKey as a static field. */
public final class VoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal VoucherViewModel's fully qualified name; moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.voucher.viewModel.VoucherViewModel";

  static VoucherViewModel keepFieldType;
}
