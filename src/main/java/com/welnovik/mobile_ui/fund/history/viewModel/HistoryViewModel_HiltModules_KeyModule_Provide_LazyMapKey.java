/*
 * Supplies the string key that names HistoryViewModel for the KeyModule key-set entry.
 */
package com.welnovik.mobile_ui.fund.history.viewModel;

@SuppressWarnings("ClassNameShadowing")
public final class HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static com.welnovik.mobile_ui.fund.history.viewModel.HistoryViewModel keepFieldType;

  /**
   * Must equal that class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.history.viewModel.HistoryViewModel";
}
