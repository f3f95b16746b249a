package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel;

// Holds the class-key name for the lazy map binding.
public final class TransferConfirmationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationViewModel";
  static TransferConfirmationViewModel keepFieldType;
}
