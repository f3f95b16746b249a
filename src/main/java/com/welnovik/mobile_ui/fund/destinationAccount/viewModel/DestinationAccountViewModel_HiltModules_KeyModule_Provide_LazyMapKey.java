package com.welnovik.mobile_ui.fund.destinationAccount.viewModel;

public final class DestinationAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the ViewModel type referenced for the lazy class key.
  static DestinationAccountViewModel keepFieldType;

  /**
   * Has to match the ViewModel's fully qualified class name, including the package.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.fund.destinationAccount.viewModel.DestinationAccountViewModel";
}
