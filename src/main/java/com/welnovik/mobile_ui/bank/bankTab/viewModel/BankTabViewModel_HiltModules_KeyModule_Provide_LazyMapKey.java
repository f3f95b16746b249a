package com.welnovik.mobile_ui.bank.bankTab.viewModel;

// Holds the class-key name for the lazy map binding.
public final class BankTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTab.viewModel.BankTabViewModel";
  static BankTabViewModel keepFieldType;
}
