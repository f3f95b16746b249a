/*
 * Holds the class-name string that keys the KeyModule entry for BuyFundViewModel, alongside a
 * field of that type.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel;

public final class BuyFundViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BuyFundViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.buyFund.viewModel.BuyFundViewModel";
}
