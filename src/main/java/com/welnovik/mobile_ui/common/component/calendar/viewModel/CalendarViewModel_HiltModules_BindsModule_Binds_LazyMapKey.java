/*
 * Holds CalendarViewModel's fully qualified name as the string key used for the binds-module map
 * entry.
 */
package com.welnovik.mobile_ui.common.component.calendar.viewModel;

public final class CalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.component.calendar.viewModel.CalendarViewModel";

  static CalendarViewModel keepFieldType;
}
