/*
 * Holds FundTurnoverViewModel's fully qualified name as a string key; it must keep matching the
 * real class name.
 */
package com.welnovik.mobile_ui.fund.turnover.viewModel;

public final class FundTurnoverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FundTurnoverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.turnover.viewModel.FundTurnoverViewModel";
}
