/*
 * Supplies the string key that names HistoryDetailViewModel for the KeyModule key-set entry.
 */
package com.welnovik.mobile_ui.fund.historyDetail.viewModel;

@SuppressWarnings("ClassNameShadowing")
public final class HistoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static com.welnovik.mobile_ui.fund.historyDetail.viewModel.HistoryDetailViewModel keepFieldType;

  /**
   * Must equal that class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.historyDetail.viewModel.HistoryDetailViewModel";
}
