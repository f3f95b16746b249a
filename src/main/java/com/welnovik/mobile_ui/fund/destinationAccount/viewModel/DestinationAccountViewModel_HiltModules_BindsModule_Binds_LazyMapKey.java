package com.welnovik.mobile_ui.fund.destinationAccount.viewModel;

public final class DestinationAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the ViewModel type referenced for the lazy class key.
  static DestinationAccountViewModel keepFieldType;

  /**
   * Must equal DestinationAccountViewModel's fully qualified name; update it if the class is
   * moved.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountViewModel";
}
