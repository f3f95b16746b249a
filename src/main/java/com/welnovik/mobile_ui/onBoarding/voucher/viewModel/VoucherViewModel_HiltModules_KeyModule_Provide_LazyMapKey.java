/*
 * Stores VoucherViewModel's fully qualified class name as the string form of its lazy map key.
 */
package com.welnovik.mobile_ui.onBoarding.voucher.viewModel;

public final class VoucherViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.onBoarding.voucher.viewModel.VoucherViewModel";

  static VoucherViewModel keepFieldType;
}
