package com.welnovik.mobile_ui.fund.changeBroker.viewModel;

public final class ChangeBrokerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the ViewModel type referenced for the lazy class key.
  static ChangeBrokerViewModel keepFieldType;

  /**
   * Has to match the ViewModel's qualified class name exactly.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.changeBroker.viewModel.ChangeBrokerViewModel";
}
