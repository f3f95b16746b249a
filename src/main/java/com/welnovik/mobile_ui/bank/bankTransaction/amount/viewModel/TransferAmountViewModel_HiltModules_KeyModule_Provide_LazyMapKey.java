package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel;

// Holds the class-key name for the lazy map binding.
public final class TransferAmountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountViewModel";
  static TransferAmountViewModel keepFieldType;
}
