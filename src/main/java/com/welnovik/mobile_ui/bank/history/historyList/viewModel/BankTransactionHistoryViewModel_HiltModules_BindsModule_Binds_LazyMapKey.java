package com.welnovik.mobile_ui.bank.history.historyList.viewModel;

public final class BankTransactionHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Holds the view model class name used as the lazy map key.
  static BankTransactionHistoryViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified name, or the lazy key will not resolve to that
   * class.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.history.historyList.viewModel.BankTransactionHistoryViewModel";
}
