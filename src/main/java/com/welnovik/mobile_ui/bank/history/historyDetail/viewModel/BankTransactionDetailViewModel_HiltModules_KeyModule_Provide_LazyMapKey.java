/*
 * Holds, as a string, BankTransactionDetailViewModel's fully qualified name, paired with
 * KeyModule's lazy class key. It also declares a static field of the view model's type that this
 * class never assigns.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel;

public final class BankTransactionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BankTransactionDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.history.historyDetail.viewModel.BankTransactionDetailViewModel";
}
