/*
 * Holds the class-name string that keys the BindsModule entry, plus a BuyFundViewModel-typed
 * field.
 */
package com.welnovik.mobile_ui.fund.buyFund.viewModel;

public final class BuyFundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BuyFundViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.buyFund.viewModel.BuyFundViewModel";
}
