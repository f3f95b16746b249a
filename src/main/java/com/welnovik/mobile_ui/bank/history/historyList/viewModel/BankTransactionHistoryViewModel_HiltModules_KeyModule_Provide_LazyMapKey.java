package com.welnovik.mobile_ui.bank.history.historyList.viewModel;

public final class BankTransactionHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Holds the view model class name used as the lazy map key.
  static BankTransactionHistoryViewModel keepFieldType;

  /**
   * Must match the binds-side key name, so that both entries pair under one class key.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.history.historyList.viewModel.BankTransactionHistoryViewModel";
}
