/*
 * Holds the class-name string that keys KeyModule's lazy map entry; it must match the view model's
 * real package and name.
 */
package com.welnovik.mobile_ui.bank.setting.viewModel;

public final class BankCardSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BankCardSettingViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.setting.viewModel.BankCardSettingViewModel";
}
