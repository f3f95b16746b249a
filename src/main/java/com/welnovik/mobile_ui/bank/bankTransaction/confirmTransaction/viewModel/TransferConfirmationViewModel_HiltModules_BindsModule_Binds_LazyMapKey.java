package com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel;

// Holds the class-key name for the lazy map binding.
public final class TransferConfirmationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal TransferConfirmationViewModel's fully qualified name. Moving the class to another
   * package or renaming it requires changing this string too.
   */
  public static String lazyClassKeyName = "com.welnovik.mobile_ui.bank.bankTransaction.confirmTransaction.viewModel.TransferConfirmationViewModel";
  /**
   * Declared only for its type, which ties this holder to TransferConfirmationViewModel. It is
   * never assigned here.
   */
  static TransferConfirmationViewModel keepFieldType;
}
