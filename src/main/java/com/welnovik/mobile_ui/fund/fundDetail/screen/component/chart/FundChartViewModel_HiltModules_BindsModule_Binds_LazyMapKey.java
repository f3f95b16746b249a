/*
 * Stores FundChartViewModel's fully qualified name as the string key for its lazy class key map
 * binding.
 */
package com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart;

public final class FundChartViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static FundChartViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.fundDetail.screen.component.chart.FundChartViewModel";
}
