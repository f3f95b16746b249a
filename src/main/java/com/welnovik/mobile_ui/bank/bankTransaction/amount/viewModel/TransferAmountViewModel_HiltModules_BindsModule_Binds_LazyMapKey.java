package com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel;

// Holds the class-key name for the lazy map binding.
public final class TransferAmountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal TransferAmountViewModel's fully qualified name, so it has to change whenever the
   * class moves package or is renamed.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTransaction.amount.viewModel.TransferAmountViewModel";
  /**
   * Declared only for its type, which links this holder to TransferAmountViewModel. Nothing
   * assigns it here.
   */
  static TransferAmountViewModel keepFieldType;
}
