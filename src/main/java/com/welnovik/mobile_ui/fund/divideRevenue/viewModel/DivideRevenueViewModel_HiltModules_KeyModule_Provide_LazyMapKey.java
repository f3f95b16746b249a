/*
 * Records the view model's fully qualified class name as the string key for its lazy class key map
 * binding.
 */
package com.welnovik.mobile_ui.fund.divideRevenue.viewModel;

public final class DivideRevenueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static DivideRevenueViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.divideRevenue.viewModel.DivideRevenueViewModel";
}
