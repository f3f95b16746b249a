/*
 * Holds FundTurnoverViewModel's fully qualified name as text, used as its map key in place of the
 * class.
 */
package com.welnovik.mobile_ui.fund.turnover.viewModel;

public final class FundTurnoverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FundTurnoverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.turnover.viewModel.FundTurnoverViewModel";
}
