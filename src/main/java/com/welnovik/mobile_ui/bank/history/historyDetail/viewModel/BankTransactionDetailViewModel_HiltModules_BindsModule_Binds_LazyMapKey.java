/*
 * Holds, as a string, BankTransactionDetailViewModel's fully qualified name, paired with
 * BindsModule's lazy class key. It also declares an unassigned static field of the view model's
 * type.
 */
package com.welnovik.mobile_ui.bank.history.historyDetail.viewModel;

public final class BankTransactionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BankTransactionDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.history.historyDetail.viewModel.BankTransactionDetailViewModel";
}
