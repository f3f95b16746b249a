/*
 * Holds the key-set entry's lazy class-key name, plus a static field typed as the receipt view
 * model.
 */
package com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel;

public final class BankTransactionReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BankTransactionReceiptViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTransaction.receipt.viewModel.BankTransactionReceiptViewModel";
}
