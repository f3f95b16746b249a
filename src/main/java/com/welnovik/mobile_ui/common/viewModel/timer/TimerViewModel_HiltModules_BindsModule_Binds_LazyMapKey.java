/*
 * Pairs the TimerViewModel class name, used as the lazy map key, with a field of that type.
 */
package com.welnovik.mobile_ui.common.viewModel.timer;

public final class TimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TimerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.common.viewModel.timer.TimerViewModel";
}
