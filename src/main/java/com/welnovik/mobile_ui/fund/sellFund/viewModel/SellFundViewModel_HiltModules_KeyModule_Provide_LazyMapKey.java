/*
 * Holds SellFundViewModel's fully qualified name as a string key; it must keep matching the real
 * class name.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel;

public final class SellFundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SellFundViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.sellFund.viewModel.SellFundViewModel";
}
