/*
 * Supplies the string key that names HistoryListViewModel for the Binds map entry.
 */
package com.welnovik.mobile_ui.fund.history.screen.component;

@SuppressWarnings("ClassNameShadowing")
public final class HistoryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static com.welnovik.mobile_ui.fund.history.screen.component.HistoryListViewModel keepFieldType;

  /**
   * Must equal that class's fully qualified name exactly.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.history.screen.component.HistoryListViewModel";
}
