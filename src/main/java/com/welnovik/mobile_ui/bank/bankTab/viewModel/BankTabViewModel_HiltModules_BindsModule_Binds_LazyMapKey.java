package com.welnovik.mobile_ui.bank.bankTab.viewModel;

// Holds the class-key name for the lazy map binding.
public final class BankTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match BankTabViewModel's fully qualified name, so moving or renaming the class needs this
   * string updated.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTab.viewModel.BankTabViewModel";
  /**
   * Declared only for its type, which ties this holder to BankTabViewModel. It is never assigned
   * here.
   */
  static BankTabViewModel keepFieldType;
}
