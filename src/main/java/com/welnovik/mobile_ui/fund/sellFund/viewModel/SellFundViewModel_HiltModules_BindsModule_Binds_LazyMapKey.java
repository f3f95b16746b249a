/*
 * Holds SellFundViewModel's fully qualified name as text, used as the map key instead of its
 * class.
 */
package com.welnovik.mobile_ui.fund.sellFund.viewModel;

public final class SellFundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SellFundViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.sellFund.viewModel.SellFundViewModel";
}
