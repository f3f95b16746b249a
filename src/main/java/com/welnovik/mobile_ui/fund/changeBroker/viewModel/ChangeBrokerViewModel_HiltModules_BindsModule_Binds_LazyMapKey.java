package com.welnovik.mobile_ui.fund.changeBroker.viewModel;

public final class ChangeBrokerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the ViewModel type referenced for the lazy class key.
  static ChangeBrokerViewModel keepFieldType;

  /**
   * Must equal ChangeBrokerViewModel's fully qualified name; update it if the class moves.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.changeBroker.viewModel.ChangeBrokerViewModel";
}
